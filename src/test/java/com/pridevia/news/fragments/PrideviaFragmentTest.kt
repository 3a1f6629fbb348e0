/*
 * Hosts PrideviaFragment in a plain AppCompatActivity and checks its load, retry and navigation.
 * The first load goes to paths the server does not serve and must show the retry layout. A retry
 * against the working base URL then fills the list and App's regions. Taps and search queries must
 * start co.pridevia.com's MainActivity with the expected extras.
 */
package com.pridevia.news.fragments

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.pridevia.com.activities.MainActivity
import com.pridevia.news.R
import com.pridevia.news.TestServer
import com.pridevia.news.data.ApiClient
import com.pridevia.news.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The old business groups page; nothing in the code hosts it, so a plain activity does. */
@RunWith(RobolectricTestRunner::class)
class PrideviaFragmentTest {

    @Test
    fun groupsAfterARetryAndTheListsTheyOpen() {
        val good = TestServer.use().baseUrl()
        // Appending gone/ keeps the server but sends every call to paths it does not serve, so the
        // first load fails.
        ApiClient.baseUrl = good + "gone/"
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PrideviaFragment.newInstance()
        // commitNow attaches the fragment synchronously, so requireView() works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val retry = fragment.requireView().findViewById<View>(R.id.retry_layout)
        waitUntil { retry.visibility == View.VISIBLE }

        ApiClient.baseUrl = good
        fragment.requireView().findViewById<View>(R.id.retryButton).performClick()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        // "all groups", then the five groups once the regions are loaded too
        waitUntil { list.adapter!!.itemCount == 6 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(5, com.pridevia.news.App.getInstance().regions.size)
        assertEquals(View.GONE, retry.visibility)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("رستوران و کافه", second.findViewById<TextView>(R.id.title).text.toString())

        second.findViewById<View>(R.id.clickable).performClick()
        val group = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, group.component!!.className)
        assertEquals("101", group.getStringExtra("group"))
        // A group tap passes its group id and the region "-1" as string extras.
        assertEquals("-1", group.getStringExtra("region"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clickable).performClick()
        // Row 0 opens the same screen without a group extra.
        assertFalse(shadowOf(host).nextStartedActivity.hasExtra("group"))
        fragment.onSearchQuery("کافه")
        val search = shadowOf(host).nextStartedActivity
        assertEquals("کافه", search.getStringExtra("query"))
        // A search query carries only the query text and no group.
        assertNull(search.getStringExtra("group"))
    }
}
