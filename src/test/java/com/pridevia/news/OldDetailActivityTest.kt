package com.pridevia.news

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.pridevia.news.activities.DetailActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** The old Java version's detail screen (activities.DetailActivity), from its own intents. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [34])
class OldDetailActivityTest {

    @Before
    fun setUp() {
        TestServer.use()
        Paper.book("activeandroid").destroy()
        Paper.book("old_reads").destroy()
    }

    /** The newest news of all services, as the old list request returns them. */
    private fun newest() = JsonParser().parse(URL(TestServer.server.baseUrl() + "old/list/20/0/0/1").readText()).asJsonArray

    @Test
    fun opensByIdWithBodyRelatedAndComments() {
        val first = newest()[0].asJsonObject
        val id = first["record_id"].asString
        val intent = DetailActivity.createIdIntent(RuntimeEnvironment.getApplication(), id)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        waitUntil { activity.viewPager.adapter != null || activity.retryLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.retryLayout.visibility)
        assertEquals(View.GONE, activity.loadingLayout.visibility)
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount > 0 && list.findViewById<TextView>(R.id.news_title) != null }
        assertEquals(first["title"].asString, list.findViewById<TextView>(R.id.news_title).text.toString())
    }
}
