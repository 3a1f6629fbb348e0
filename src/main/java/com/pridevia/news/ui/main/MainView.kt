/*
 * Callbacks the main screen offers its presenter: hiding the splash, setting up the tab pager,
 * showing update, changelog and maintenance dialogs, toasts and failure.
 */
package com.pridevia.news.ui.main

import com.pridevia.news.Options
import com.pridevia.news.adapter.MainViewPagerAdapter

interface MainView
{
    fun toast(toast: String)
    fun setSplashGone()
    fun setSplashGoneSoon()
    // Without currentItem the pager opens at Options.defaultTabPosition.
    fun setFragments(viewPagerAdapter: MainViewPagerAdapter, currentItem: Int = Options.defaultTabPosition)
    // Callers that omit firstShow get true.
    fun showChangeLogDialog(firstShow: Boolean = true)
    fun showForceUpdateDialog()
    fun showSoftUpdateDialog()
    fun onFailure()
    fun showIsMaintenanceDialog()
}
