/*
 * Implements DetailModel by sending each request through ApiClient.getClient(), suspending on the
 * returned deferred result, and wrapping the outcome in WebServiceResult. Every method has the
 * same shape. A completed await becomes Success holding the body. Any Exception thrown while
 * building or awaiting the call becomes Error carrying it, so the exception does not reach the
 * caller.
 */
package com.pridevia.news.ui.detail_test

import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.comments.AddCommentModel
import com.pridevia.news.data.model.comments.CommentsModel
import com.pridevia.news.data.model.news.NewsBodyModel
import com.pridevia.news.data.model.news.NewsIdModel
import com.pridevia.news.data.model.news.NewsItemModel

import java.util.ArrayList

import retrofit2.Response

class DetailModelImp() : DetailModel {
    override suspend fun getNewsBody(url: String): WebServiceResult<NewsBodyModel> {
        return try {
            val body = ApiClient.getClient().getNewsBodyAsync(url).await()
            WebServiceResult.Success(body)
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

    override suspend fun getRelatedList(url: String): WebServiceResult<Response<ArrayList<NewsItemModel>>> {
        return try {
            // The awaited value is the whole Retrofit Response, so Success only means a response
            // arrived; the caller still has to check its HTTP status.
            val body = ApiClient.getClient().getNewsListAsync(url).await()
            WebServiceResult.Success(body)
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

    override suspend fun getComments(url: String): WebServiceResult<ArrayList<CommentsModel>> {
        return try {
            val body = ApiClient.getClient().getNewsCommentsAsync(url).await()
            WebServiceResult.Success(body)
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

    override suspend fun addComment(
        url: String,
        name: String,
        msg: String,
        commentId: String?
    ): WebServiceResult<AddCommentModel> {
        return try {
            // commentId is forwarded unchanged to addCommentAsync, including when it is null.
            val body = ApiClient.getClient()
                .addCommentAsync(url, name, msg, commentId).await()
            WebServiceResult.Success(body)
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

    override suspend fun getNextNewsIds(url: String): WebServiceResult<ArrayList<NewsIdModel>> {
        return try {
            val body = ApiClient.getClient()
                .getNewsIdListAsync(url).await()
            WebServiceResult.Success(body)
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }
}
