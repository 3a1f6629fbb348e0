/*
 * Retrofit suspend calls that send the token in a "token" header and wrap each reply in
 * StatusMessage, whose obj carries the payload and may be null.
 */
package com.pridevia.news.data

import com.pridevia.news.data.model.NewsListItem
import com.pridevia.news.data.model.StatusMessage
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The signed-in user's calls of the Hilt version (personal feed and bookmarks). */
interface ApiService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so type, take and lastDate are
     * each optional on the wire.
     */
    @GET("my/list")
    suspend fun getMyList(
        @Header("token") token: String,
        @Query("type") type: String? = null,
        @Query("take") take: Int?,
        @Query("lastDate") lastDate: String?
    ): StatusMessage<List<NewsListItem>>

    @POST("my/bookmarks/{id}")
    suspend fun addBookmark(@Header("token") token: String, @Path("id") id: Int): StatusMessage<Any>

    @DELETE("my/bookmarks/{id}")
    suspend fun deleteBookmark(@Header("token") token: String, @Path("id") id: Int): StatusMessage<Any>
}
