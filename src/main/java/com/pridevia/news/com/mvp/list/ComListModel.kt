/*
 * Declares the suspending data calls for the business ads list and the list of filter locations.
 */
package com.pridevia.news.com.mvp.list

import com.pridevia.news.com.model.AdsListModel
import com.pridevia.news.com.model.LocationsModel
import com.pridevia.news.data.WebServiceResult
import retrofit2.Response

interface ComListModel {
    suspend fun getAdsList(url: String): WebServiceResult<Response<ArrayList<AdsListModel>>>
    suspend fun getLocations(): WebServiceResult<Response<ArrayList<LocationsModel>>>
}
