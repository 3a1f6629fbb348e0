/*
 * Callbacks the presenter drives on a news fragment: setNewsList replaces the list for a first
 * page, updateNewsList appends a later page, and the other hooks report failure or cached data.
 */
package com.pridevia.news.ui.mainFragment

import com.pridevia.news.Options
import com.pridevia.news.data.model.news.NewsItemModel

interface FragmentView
{
    fun getNewsListFailed()
    fun isFromCache()
    fun getNewsList(sortType: Options.SortType, shouldScrollToTop: Boolean = false)
    fun setNewsList(
        newsList: ArrayList<NewsItemModel>,
        newsIdList: ArrayList<String>,
        hasSlide: Boolean,
        hasBanner: Boolean?,
        sortType: Options.SortType,
        listUrl: String,
        catId: String
    )

    fun updateNewsList(newsList: ArrayList<NewsItemModel>, newsIdList: ArrayList<String>, url: String)
}
