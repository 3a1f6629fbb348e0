/*
 * Routes every analytics call to App.countEvent. Screen and plain events go by their own name with
 * no parameters. Ad, item and banner events use a fixed event name, with the id and title or the
 * date as parameters.
 */
package com.pridevia.news.helpers

import com.pridevia.news.App

object Analytics {

    @JvmStatic
    fun logScreen(screen: String) {
        App.countEvent(screen)
    }

    @JvmStatic
    fun logEvent(event: String) {
        App.countEvent(event)
    }

    @JvmStatic
    fun logAdView(id: String, title: String) {
        App.countEvent("ad_view", mapOf("id" to id, "title" to title))
    }

    @JvmStatic
    fun logItemView(id: String, title: String) {
        App.countEvent("item_view", mapOf("id" to id, "title" to title))
    }

    @JvmStatic
    fun saveBannerDate(date: String) {
        App.countEvent("banner", mapOf("date" to date))
    }

    @JvmStatic
    fun trackBannerClick(date: String) {
        App.countEvent("banner_click", mapOf("date" to date))
    }
}
