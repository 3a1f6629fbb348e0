/*
 * Declares the actions the business list screen forwards. Filters set with onKeywordSearch,
 * onCatSelected, onLocationSelected and onDiscountClicked are removed one by one through
 * clearFilter. Near-me is toggled with onNearClicked and completed by onLocationReceived or
 * onLocationFailed.
 */
package com.pridevia.news.com.mvp.list

import com.pridevia.news.com.model.LocationsModel
import com.pridevia.news.data.model.ComCatsChildModel

interface ComListPresenter {

    enum class Filter { KEYWORD, CAT, LOCATION, DISCOUNT }

    fun onCreate(catId: String, catName: String, keyword: String?)
    // pageType 0 reloads from the first page, 1 requests the next page, 2 repeats the last one.
    fun getAdsList(pageType: Int)
    fun onKeywordSearch(keyword: String)
    fun onCatFilterClicked()
    // A category with sub-categories opens them; any other is chosen.
    fun onCatClicked(cat: ComCatsChildModel)
    fun onCatSelected(cat: ComCatsChildModel)
    fun getLocations()
    fun onLocationSelected(location: LocationsModel)
    fun onDiscountClicked()
    fun clearFilter(filter: Filter)
    fun onNearClicked()
    fun onLocationReceived(lat: Double, lng: Double)
    fun onLocationFailed()
}
