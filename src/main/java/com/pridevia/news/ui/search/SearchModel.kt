/*
 * Declares the suspending call that fetches one page of search results from a URL, with the
 * response wrapped in WebServiceResult.
 */
package com.pridevia.news.ui.search

import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.news.NewsItemModel

import retrofit2.Response

interface SearchModel {
    suspend fun getNewsList(url: String): WebServiceResult<Response<ArrayList<NewsItemModel>>>
}
