/*
 * Fetches a news list for the given URL and returns the raw Response, even an unsuccessful HTTP
 * one, as Success. Any exception from the call or its await becomes Error instead of propagating.
 */
package com.pridevia.news.ui.search

import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.news.NewsItemModel

import retrofit2.Response

class SearchModelImp : SearchModel {

    override suspend fun getNewsList(url: String): WebServiceResult<Response<ArrayList<NewsItemModel>>> {
        return try {
            val res = ApiClient.getClient().getNewsListAsync(url).await()
            WebServiceResult.Success(res)
        }catch (exception: Exception) {
            WebServiceResult.Error(exception)
        }
    }
}
