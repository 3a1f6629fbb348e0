/*
 * Callbacks the search presenter uses: replace results, append a page, report failure or no
 * matches.
 */
package com.pridevia.news.ui.search

import com.pridevia.news.data.model.news.NewsItemModel
import java.util.ArrayList

interface SearchView {
    fun setNewsList(newsList: ArrayList<NewsItemModel>, catId: String)
    fun updateNewsList(newsList: ArrayList<NewsItemModel>)
    fun getNewsListFailed()
    fun notFound()
}
