/*
 * Declares a suspending source that fetches one news list from a URL and wraps the outcome in
 * WebServiceResult.
 */
package com.pridevia.news.ui.mainFragment

import com.pridevia.news.Options
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.news.NewsItemModel
import retrofit2.Response

interface FragmentModel
{
    suspend fun getNewsList(listUrl: String, sortType: Options.SortType): WebServiceResult<Response<ArrayList<NewsItemModel>>>
}
