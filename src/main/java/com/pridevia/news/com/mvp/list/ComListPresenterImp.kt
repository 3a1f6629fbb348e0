/*
 * Keeps the filter state (keyword, category, location, discount, near-me coordinates) and the
 * current page, turns it into the `com/ads` request URL, and pushes the results to the view. Every
 * filter change goes through reload, which refreshes the chips and asks the view to restart from
 * page 1. The view then calls getAdsList back, so the view controls loading UI while this class
 * controls what is fetched. Network calls run in GlobalScope coroutines, so view methods are
 * called off the UI thread.
 */
package com.pridevia.news.com.mvp.list

import com.pridevia.news.Options
import com.pridevia.news.com.adapter.CatsAllAdapter
import com.pridevia.news.com.adapter.CatsInnerAdapter
import com.pridevia.news.com.model.LocationsModel
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.ComCatsChildModel
import com.pridevia.news.data.model.ComCatsMainModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.URLEncoder

class ComListPresenterImp(val view: ComListView, val model: ComListModel) : ComListPresenter {

    /**
     * The page of the last ads request; pages start at 1.
     */
    private var page = 1
    // catId "0" is every category
    private var catId = "0"
    private var catName = ALL_NAME
    private var keyword = ""
    private var location: LocationsModel? = null
    private var isDiscount = false
    // set while near-me is on
    private var lat: Double? = null
    private var lng: Double? = null

    /**
     * A null keyword becomes "", so no keyword chip is shown for it.
     */
    override fun onCreate(catId: String, catName: String, keyword: String?) {
        this.catId = catId
        this.catName = catName
        this.keyword = keyword?.trim() ?: ""
        view.setCatDialogListAdapter(editTextHolder = getSearchHolder())
        updateFilters()
        view.getNewsList()
    }

    override fun getAdsList(pageType: Int) {
        GlobalScope.launch {
            // For example, with page 3, firstPage sets page to 1 and nextPage sets it to 4; any
            // other value leaves page as it is and repeats that page.
            when (pageType) {
                Options.lazyLoad_firstPage -> page = 1
                Options.lazyLoad_nextPage -> page += 1
            }
            // The page is captured so the staleness check below rebuilds the URL for this
            // request's page, even if a later nextPage has moved page on.
            val currentPage = page
            val url = getAdsListUrl(currentPage)
            val result = model.getAdsList(url)
            // The answer for filters changed meanwhile is dropped: the newer request shows its own.
            if (url != getAdsListUrl(currentPage)) return@launch

            // A null body is a failure, as in the news lists.
            if (result is WebServiceResult.Success && result.data.body() != null) {
                val list = result.data.body()!!
                // Items without a title are dropped before the id list is built, so ids and items
                // stay in the same order and count.
                list.removeAll { it.title == null }
                val idList = ArrayList(list.map { it.id })

                //response was served from the cache
                if (result.data.raw().cacheResponse() != null) view.isFromCache()

                // Page 1 replaces the list and sets the not-found text; later pages are appended
                // through updateNewsList.
                if (currentPage == 1) {
                    view.setNewsList(list, idList)
                    if (list.isEmpty()) view.onNotItemFound() else view.onYesItem()
                } else {
                    // An empty later page marks the end of the list.
                    view.updateNewsList(list, idList)
                }
            } else {
                view.getNewsListFailed()
            }
        }
    }

    override fun onKeywordSearch(keyword: String) {
        this.keyword = keyword.trim()
        reload()
    }

    override fun onCatFilterClicked() {
        view.setCatDialogListAdapter(catsAllAdapter = CatsAllAdapter(Options.getComCatList(), this))
    }

    override fun onCatClicked(cat: ComCatsChildModel) {
        // Only a main category with a non-empty group opens a sub-list; a leaf or an empty group
        // is chosen directly.
        if (cat is ComCatsMainModel && !cat.group.isNullOrEmpty())
            view.setCatDialogListAdapter(catsInnerAdapter = CatsInnerAdapter(cat, this))
        else
            onCatSelected(cat)
    }

    override fun onCatSelected(cat: ComCatsChildModel) {
        catId = cat.id
        catName = cat.name
        // Only the hint given: the choice is made and the dialog closes.
        view.setCatDialogListAdapter(editTextHolder = getSearchHolder())
        reload()
    }

    override fun getLocations() {
        GlobalScope.launch {
            val result = model.getLocations()
            if (result is WebServiceResult.Success && result.data.body() != null)
                view.onGetLocationList(result.data.body()!!)
            else
                view.onGetLocationListFailed()
        }
    }

    override fun onLocationSelected(location: LocationsModel) {
        this.location = location
        reload()
    }

    override fun onDiscountClicked() {
        // A toggle: a second tap removes the discount filter again.
        isDiscount = !isDiscount
        reload()
    }

    override fun clearFilter(filter: ComListPresenter.Filter) {
        when (filter) {
            ComListPresenter.Filter.KEYWORD -> keyword = ""
            ComListPresenter.Filter.CAT -> {
                catId = "0"
                catName = ALL_NAME
                // Resetting to every category also restores the hint for every category.
                view.setCatDialogListAdapter(editTextHolder = getSearchHolder())
            }
            ComListPresenter.Filter.LOCATION -> location = null
            ComListPresenter.Filter.DISCOUNT -> isDiscount = false
        }
        reload()
    }

    override fun onNearClicked() {
        // A non-null lat marks near-me as on, so a tap turns it off and reloads without
        // coordinates.
        if (lat != null) {
            lat = null
            lng = null
            view.setFABIcon(false)
            view.getNewsList()
        } else {
            view.waitForLocation()
        }
    }

    override fun onLocationReceived(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
        view.setFABIcon(true)
        view.getNewsList()
    }

    /**
     * Near-me is left off, since lat was never set; the list is shown again and the view shows its
     * location failure toast.
     */
    override fun onLocationFailed() {
        view.setFABIcon(false)
        view.showList()
        view.onGetLocationListFailed()
    }

    private fun reload() {
        updateFilters()
        view.getNewsList()
    }

    private fun updateFilters() {
        // The category chip is shown only when catId is not "0", that is, when a specific category
        // is filtering.
        view.setViewFilters(
            keyword.isNotEmpty(), catId != "0", location != null, isDiscount,
            keyword, catName, location?.name ?: ""
        )
    }

    private fun getSearchHolder() = "جستجو در $catName"

    // e.g. "com/ads/101/2?keyword=kafe&location_id=1&discount=1&lat=35.7&lng=51.4"
    private fun getAdsListUrl(page: Int): String {
        // The keyword is URL-encoded as UTF-8, so "cafe bar" is sent as cafe+bar; the location id
        // and coordinates are added as they are.
        var url = "com/ads/$catId/$page?keyword=" + URLEncoder.encode(keyword, "UTF-8")
        location?.let { url += "&location_id=" + it.id }
        if (isDiscount) url += "&discount=1"
        if (lat != null) url += "&lat=$lat&lng=$lng"
        return url
    }

    companion object {
        private const val ALL_NAME = "همه"
    }
}
