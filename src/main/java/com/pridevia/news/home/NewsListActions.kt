/*
 * Every callback returns to one screen implementation, so rows never navigate or store anything
 * themselves.
 */
package com.pridevia.news.home

/** What a news list's rows ask of the screen that shows them. */
interface NewsListActions {
    fun getSlider()
    fun onSliderClick(newsId: Int)
    /**
     * NewsViewHolders pass bookmarking as the opposite of the row's current bookmarked flag, so it
     * is the state being asked for.
     */
    fun onBookmarkClick(id: Int, position: Int, bookmarking: Boolean): Boolean
    fun getNewspapers()
    fun onNewspaperClick(url: String)
    fun onNewsClick(id: Int, position: Int)
    fun onFalClick()
    fun requireLogin()
    fun navToPrices()
}
