package com.pridevia.news.helpers

import com.pridevia.news.App

object Analytics {

    @JvmStatic
    fun logScreen(screen: String) {
        App.countEvent(screen)
    }
}
