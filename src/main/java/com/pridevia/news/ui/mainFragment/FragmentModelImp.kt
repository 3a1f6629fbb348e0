/*
 * Fetches a news list through the shared ApiClient and awaits the deferred call, turning any
 * exception from building, sending or awaiting it into WebServiceResult.Error instead of letting
 * it propagate.
 */
package com.pridevia.news.ui.mainFragment

import com.pridevia.news.Options
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.news.NewsItemModel
import retrofit2.Response

class FragmentModelImp : FragmentModel
{
    override suspend fun getNewsList(
        listUrl: String,
        sortType: Options.SortType
    ): WebServiceResult<Response<ArrayList<NewsItemModel>>>
    {
        return try
        {

            val deferredResult = ApiClient.getClient()
                .getNewsListAsync(listUrl)

            // A response that arrives is wrapped as Success whatever its status, so callers must
            // still check body() for null.
            WebServiceResult.Success(deferredResult.await())
        } catch (e: Exception)
        {
            WebServiceResult.Error(e)
        }

    }
}
