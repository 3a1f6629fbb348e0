/*
 * Robolectric checks that App starts the way the app needs: Paper is ready for Options, the theme
 * App picks resolves layout and Material attributes, and ApiClient reaches TestServer.
 */
package com.pridevia.news

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import org.robolectric.RuntimeEnvironment
import com.pridevia.news.data.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: App under Robolectric with its own resources, and the API client. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun appStartsWithPaperAndThemedResources() {
        // The cast holds because Robolectric builds the application class named in the manifest.
        val app = RuntimeEnvironment.getApplication() as App
        // Options reads and writes Paper, which App.onCreate initialized.
        Options.setUserName("reader")
        assertEquals("reader", Options.getUserName())
        // A row inflates in the theme App picks, and the theme attributes resolve to colours.
        val themed = ContextThemeWrapper(app, App.getStyleResourceId())
        val row = LayoutInflater.from(themed).inflate(R.layout.item_news, null)
        assertTrue(row.findViewById<TextView>(R.id.tv_item_news_title) != null)
        // Material widgets read colour selectors through ColorStateListItem (with android:lStar).
        MaterialButton(themed)
        // A BaseFragment subclass takes the injection, and the colour list it receives must hold
        // seven entries.
        val colours = App.getResourcesComponent(themed).let { DaggerHolder().also(it::inject).resourceList }
        assertEquals(7, colours.size)
    }

    @Test
    fun apiClientFetchesANewsListFromTheServer() {
        TestServer.use()
        val response = runBlocking {
            // Requests the most-news sort for category "2", page 1, and awaits the deferred call
            // inside runBlocking.
            ApiClient.getClient().getNewsListAsync(Options.getNewsListUrl(Options.SortType.MOST_NEWS, "2", 1)).await()
        }
        val list = response.body()!!
        assertTrue(list.isNotEmpty())
        assertTrue(list.all { it.cat_id == "2" })
        // The pdate values must already be in descending order, equal to the same list sorted
        // descending.
        assertEquals(list.map { it.pdate }.sortedDescending(), list.map { it.pdate })
    }

    /** BaseFragment is the one injection target that needs no screen around it. */
    private class DaggerHolder : com.pridevia.news.ui.base.BaseFragment()
}
