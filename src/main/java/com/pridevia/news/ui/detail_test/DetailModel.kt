/*
 * Declares the suspending data calls behind the news detail screen: story body, related items,
 * comments, next-story ids, and posting a comment. Each returns a WebServiceResult instead of
 * throwing.
 */
package com.pridevia.news.ui.detail_test

import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.comments.AddCommentModel
import com.pridevia.news.data.model.comments.CommentsModel
import com.pridevia.news.data.model.news.NewsBodyModel
import com.pridevia.news.data.model.news.NewsIdModel
import com.pridevia.news.data.model.news.NewsItemModel

import java.util.ArrayList

import retrofit2.Response

interface DetailModel{



    suspend fun getNewsBody(url: String): WebServiceResult<NewsBodyModel>
    /**
     * Unlike the other calls, this keeps the Retrofit Response wrapper, so callers can read the
     * HTTP status before using the body.
     */
    suspend fun getRelatedList(url: String): WebServiceResult<Response<ArrayList<NewsItemModel>>>
    suspend fun getComments(url: String): WebServiceResult<ArrayList<CommentsModel>>
    suspend fun addComment(url: String, name: String, msg: String, commentId: String?): WebServiceResult<AddCommentModel>
    suspend fun getNextNewsIds(url: String): WebServiceResult<ArrayList<NewsIdModel>>

}
