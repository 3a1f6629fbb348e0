package com.pridevia.news

/** Counts the ads screens' user actions. */
object RequestManager {

    @JvmStatic
    fun trackContactClick(id: String) {
        App.countEvent("contact_click", mapOf("id" to id))
    }
}
