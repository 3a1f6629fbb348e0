/*
 * Supplies a paged news list and bookmark calls backed by the API. Each time the Pager needs a
 * source, its factory reads the current token and the stored video setting, builds a
 * NewsPagingSource, and keeps it so invalidateNewsPagingSource can force a reload with fresh
 * values. Bookmark calls read the token per call and return the outcome wrapped by handleRequest.
 */
package com.pridevia.news.cat

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.pridevia.news.data.ApiService
import com.pridevia.news.data.ListItem
import com.pridevia.news.data.PreferencesKeys
import com.pridevia.news.data.model.StatusMessage
import com.pridevia.news.data.model.UrlData
import com.pridevia.news.helper.handleRequest
import com.pridevia.news.home.NewsPagingSource

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class CatRepository @Inject constructor(
    private val api: ApiService,
    @Named("token") val token: () -> String,
    private val setting: DataStore<Preferences>
) {
    /**
     * Holds only the most recently created source; it stays null until the flow is first
     * collected.
     */
    private var currentPagingSource: NewsPagingSource? = null

    /**
     * Pages hold 15 items, and the next page is loaded when 5 items remain unseen.
     */
    fun getNewsList(
        urlData: UrlData,
        adsEnable: Triple<Boolean, Boolean, Boolean>
    ): Flow<PagingData<ListItem>> = Pager(
        config = PagingConfig(
            pageSize = 15,
            prefetchDistance = 5
        ),
        pagingSourceFactory = {
            val userToken = token()
            // The paging source factory is not a suspend context, so the video setting is read blocking
            val showVideos = runBlocking {
                // A missing videos key counts as disabled.
                setting.data.first()[PreferencesKeys.VIDEOS] ?: false
            }
            NewsPagingSource(
                api,
                urlData,
                userToken,
                adsEnable.second,
                adsEnable.third,
                null,
                isVideoEnable = showVideos
            ).also { currentPagingSource = it }
        },
    ).flow

    /**
     * Invalidation makes the Pager call the factory again, so a changed token or video setting
     * takes effect; before the first load this does nothing.
     */
    fun invalidateNewsPagingSource() {
        currentPagingSource?.invalidate()
    }

    suspend fun addBookmark(id: Int): Result<StatusMessage<Any>> =
        handleRequest { api.addBookmark(token(), id) }

    suspend fun removeBookmark(id: Int): Result<StatusMessage<Any>> =
        handleRequest { api.deleteBookmark(token(), id) }
}
