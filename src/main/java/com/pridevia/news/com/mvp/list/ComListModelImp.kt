/*
 * Runs each ApiClient request and wraps the HTTP response in WebServiceResult.Success; any
 * exception, including network and cancellation errors, becomes WebServiceResult.Error, so the
 * presenter never sees a throw and only has to check the result type and body.
 */
package com.pridevia.news.com.mvp.list

import com.pridevia.news.com.model.AdsListModel
import com.pridevia.news.com.model.LocationsModel
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.WebServiceResult
import retrofit2.Response

class ComListModelImp : ComListModel {

    override suspend fun getAdsList(url: String): WebServiceResult<Response<ArrayList<AdsListModel>>> {
        return try {
            WebServiceResult.Success(ApiClient.getClient().getComAdsListAsync(url).await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

    override suspend fun getLocations(): WebServiceResult<Response<ArrayList<LocationsModel>>> {
        return try {
            WebServiceResult.Success(ApiClient.getClient().getLocationsAsync().await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }
}
