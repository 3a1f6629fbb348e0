/*
 * Declares the search request, where pageType takes values such as Options.lazyLoad_firstPage or
 * Options.lazyLoad_retry.
 */
package com.pridevia.news.ui.search

interface SearchPresenter {

    fun getNewsList(pageType: Int, keyword: String, catId: String)
}
