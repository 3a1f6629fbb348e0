/*
 * Declares what a news-list fragment asks of its presenter: reading arguments, loading pages,
 * detecting home tab.
 */
package com.pridevia.news.ui.mainFragment

import android.os.Bundle
import com.pridevia.news.Options

interface FragmentPresenter
{
    fun onGetArguments(arguments: Bundle?)
    fun getNewsList(page_type: Int, sortType: Options.SortType)
    fun isHomeTab(): Boolean
}
