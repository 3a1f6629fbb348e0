/*
 * Exercises the search screen end to end against the local test server. It covers starting a
 * search from the main screen's toolbar by typing or by a speech result, listing and paging
 * matches, opening one, the not-found state and a retry after a network failure. Each test first
 * points ApiClient at the server and empties the default Paper book, and settleCalls afterwards
 * lets the calls a test left running finish. page fetches one results page straight through
 * ApiClient, so the adapter's contents can be compared with what the server gives for the same
 * keyword, service id and page.
 */
package com.pridevia.news

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pridevia.news.adapter.SearchListAdapter
import com.pridevia.news.data.ApiClient
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.main.MainActivity
import com.pridevia.news.ui.search.SearchActivity
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @After
    fun tearDown() = settleCalls()

    @Before
    fun setUp() {
        TestServer.use()
        // Destroying the default Paper book gives every test an empty store.
        Paper.book().destroy()
    }

    /**
     * The keyword and service id travel as the string extras KEYWORD and SID, and setup() runs the
     * screen up to resumed and visible.
     */
    private fun search(keyword: String, sid: String): SearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("KEYWORD", keyword).putExtra("SID", sid)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun page(keyword: String, sid: String, page: Int) = runBlocking {
        // Only record ids are kept, so the assertions compare order and membership with the
        // screen's list and ignore the other fields.
        ApiClient.getClient().getNewsListAsync("search/$keyword?service_id=$sid&cat_id=0&page=$page").await().body()!!
    }.map { it.record_id }

    @Test
    fun toolbarSearchOnANewsTabStartsSearch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<View>(R.id.cl_splash).visibility == View.GONE }
        // The tab index 2 is expected to come out as the SID extra "2" in the search intent
        // checked below.
        main.findViewById<ViewPager>(R.id.vp_main).currentItem = 2
        val field = main.findViewById<EditText>(R.id.et_toolbar_search)
        // An empty query does nothing.
        main.findViewById<View>(R.id.iiv_search_go).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        field.setText("قیمت")
        // The keyboard's search action is the second way to search, besides the go icon tapped
        // above.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
        assertEquals("قیمت", started.getStringExtra("KEYWORD"))
        assertEquals("2", started.getStringExtra("SID"))

        // No recognizer answers: the tap starts nothing; a recognizer result searches for it.
        shadowOf(main.application).checkActivities(true)
        // With checkActivities(true), Robolectric treats an intent that no registered activity
        // resolves as unstartable, which leaves the speech tap with no recognizer. Setting it back
        // to false lets the recognizer intent be recorded.
        main.findViewById<View>(R.id.iiv_search_speech).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        shadowOf(main.application).checkActivities(false)
        main.findViewById<View>(R.id.iiv_search_speech).performClick()
        // receiveResult hands the recognizer's answer back to the main activity; its first string
        // must fill the field and start a new search.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("دلار")))
        assertEquals("دلار", field.text.toString())
        assertEquals("دلار", shadowOf(main).nextStartedActivity.getStringExtra("KEYWORD"))
    }

    @Test
    fun searchListsMatchesPagesOnAndOpensOne() {
        // A one-letter keyword in service 20 gives more than one page of matches, which the paging
        // check below needs.
        val activity = search("ا", "20")
        val rv = activity.findViewById<RecyclerView>(R.id.rv_search)
        waitUntil { (rv.adapter as? SearchListAdapter)?.list?.isNotEmpty() == true }
        val adapter = rv.adapter as SearchListAdapter
        val first = page("ا", "20", 1)
        // The first page must arrive in the server's order, with nothing added or dropped.
        assertEquals(first, adapter.list.map { it.record_id })
        assertTrue(adapter.list.all { it.title!!.contains("ا") })
        // The loading row at the end asks for page 2.
        rv.scrollToPosition(adapter.itemCount - 1)
        waitUntil { adapter.list.size > first.size }
        val second = page("ا", "20", 2)
        // take checks only the first two pages, so any later page loaded before this line does not
        // fail the test.
        assertEquals(first + second, adapter.list.map { it.record_id }.take(first.size + second.size))

        rv.scrollToPosition(0)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        // The tap goes to the row's cl_item_news view, which carries the click listener.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item_news).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        // DetailActivity gets the ids of the list as IDS and the tapped index as POS. The default
        // -1 makes a missing POS throw instead of passing.
        assertEquals(first[0], opened.getStringArrayListExtra("IDS")!![opened.getIntExtra("POS", -1)])

        activity.findViewById<View>(R.id.iiv_search_cancel).performClick()
        // The cancel icon finishes the search screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noMatchShowsNotFound() {
        val activity = search("zzqq", "1")
        // notFound() is called from the presenter's background coroutine.
        waitUntil { activity.findViewById<View>(R.id.tv_search_notFound).visibility == View.VISIBLE }
        // The loading animation must be hidden as well once the not-found text shows.
        waitUntil { activity.findViewById<View>(R.id.anim_loading).visibility == View.GONE }
    }

    @Test
    fun failureShowsRetryAndRetryLoads() {
        // With this base URL every call fails, so the first load shows the retry icon.
        // TestServer.use() then restores the working URL before the retry is tapped.
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        val activity = search("فوتبال", "3")
        val retry = activity.findViewById<View>(R.id.iiv_loading_refresh)
        waitUntil { retry.visibility == View.VISIBLE }
        TestServer.use()
        retry.performClick()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_search)
        waitUntil { (rv.adapter as? SearchListAdapter)?.list?.isNotEmpty() == true }
        // Every match after the retry is in category 3 and contains the keyword, so the retry
        // repeats the original keyword and service id.
        assertTrue((rv.adapter as SearchListAdapter).list.all { it.cat_id == "3" && it.title!!.contains("فوتبال") })
    }
}
