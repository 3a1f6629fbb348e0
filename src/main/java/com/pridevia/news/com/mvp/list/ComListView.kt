/*
 * Declares the callbacks a list screen implements so that list loading, filter display, category
 * dialog adapters, location lookup and GPS errors can be reported back to it.
 */
package com.pridevia.news.com.mvp.list

import com.pridevia.news.com.adapter.CatsAllAdapter
import com.pridevia.news.com.adapter.CatsInnerAdapter
import com.pridevia.news.com.model.AdsListModel
import com.pridevia.news.com.model.LocationsModel
import com.google.android.gms.common.api.ResolvableApiException

import java.util.ArrayList

interface ComListView {
    /**
     * With no argument, the call counts as a normal load, not a pull-to-refresh.
     */
    fun getNewsList(isPullToRefresh: Boolean = false)
    fun getNewsListFailed()
    fun setNewsList(newsList: ArrayList<AdsListModel>, idList: ArrayList<Int>)
    fun updateNewsList(newsList: ArrayList<AdsListModel>, idList: ArrayList<Int>)
    fun showList()
    fun onNotItemFound()
    fun onYesItem()
    fun setViewFilters(isKeywordFilter: Boolean, isCatFilter: Boolean, isLocationFilter: Boolean, isDiscountFilter: Boolean, keyword: String, cat: String, location: String)
    /**
     * All three arguments default to null, so callers pass only the adapter or hint text they
     * have.
     */
    fun setCatDialogListAdapter(catsAllAdapter: CatsAllAdapter? = null, catsInnerAdapter: CatsInnerAdapter? = null, editTextHolder: String? = null)
    fun setFABIcon(isNear: Boolean)
    fun waitForLocation()
    fun onGetLocationListFailed()
    fun isFromCache()
    fun onGetLocationList(list: ArrayList<LocationsModel>)
    fun onGPSError(exception: ResolvableApiException)
}
