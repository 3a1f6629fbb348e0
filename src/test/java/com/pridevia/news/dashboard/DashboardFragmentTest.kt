/*
 * Checks the dashboard fragment inside com.pridevia.news.main.MainActivity. The fragment is looked
 * up through the NavHostFragment's primary navigation fragment on every use, so each assertion
 * sees the one currently attached. setUp clears the bookmarkAndSeen book and writes a
 * dashboard.json of two tiles, one of type tag and one of type news, before the activity starts.
 * The tests go from the logged-out tiles through the login dialog to the paged feed, then bookmark
 * rows, send listChange results, refresh, open details and force failures. texts and clickText
 * search the list's shown TextViews, and pullToRefresh calls the SwipeRefreshLayout's listener
 * directly.
 */
package com.pridevia.news.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pridevia.news.R
import com.pridevia.news.TestServer
import com.pridevia.news.data.ApiClient
import com.pridevia.news.main.MainActivity
import com.pridevia.news.waitUntil
import io.paperdb.Paper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    private lateinit var activity: MainActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
    private val fragment: DashboardFragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as DashboardFragment
    private val rv get() = fragment.requireView().findViewById<RecyclerView>(R.id.rv)

    @Before
    fun setUp() {
        TestServer.use()
        Paper.book("bookmarkAndSeen").destroy()
        // The tiles LoadingVM stores from the app data (it is not in this build).
        val image = TestServer.server.baseUrl() + "img/tile.png"
        // The file has to exist before start(), so the first read finds both tiles. Each tile's
        // type, tag or news, decides the destination, as the first test checks.
        File(RuntimeEnvironment.getApplication().filesDir, "datastore/dashboard.json").apply {
            parentFile!!.mkdirs()
            writeText("""{"list":[{"data":"sport","image":"$image","title":"Sport","type":"tag"},""" +
                    """{"data":"7","image":"$image","title":"News7","type":"news"}]}""")
        }
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { texts(rv).contains("Sport") }
    }

    /**
     * Only shown TextViews count, so text in hidden rows never satisfies a wait.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickText(text: String) {
        fun find(v: View): TextView? = when (v) {
            is TextView -> v.takeIf { it.text == text }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val view = find(rv)!!
        (if (view.isClickable) view else view.parent as View).performClick()
    }

    private fun login() {
        activity.findViewById<View>(R.id.tv_login).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLogin).performClick()
        // Row 0 is the header, so the feed counts as loaded once a row exists after it and that
        // row's holder is bound.
        waitUntil { fragment.listAdapter.snapshot().items.size > 1 && rv.findViewHolderForAdapterPosition(1) != null }
    }

    private fun pullToRefresh(): SwipeRefreshLayout {
        val srl = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_mainNews)
        // mListener is read by reflection and called, which runs the fragment's refresh without a
        // swipe gesture. isRefreshing is left as the fragment sets it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return srl
    }

    @Test
    fun loggedOutShowsTilesWhoseTapsNavigateAndLoginLoadsFeed() {
        start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_notLogin).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.navBar).visibility)

        clickText("Sport")
        // A tag tile opens the cat destination with its data as tag and its title as shortTitle.
        assertEquals(R.id.cat, nav.currentDestination!!.id)
        assertEquals("sport", nav.currentBackStackEntry!!.arguments!!.getString("tag"))
        assertEquals("Sport", nav.currentBackStackEntry!!.arguments!!.getString("shortTitle"))
        nav.popBackStack()
        waitUntil { texts(rv).contains("News7") }
        clickText("News7")
        assertEquals(R.id.detail, nav.currentDestination!!.id)
        // A news tile's data "7" becomes the one-element int array ids.
        assertArrayEquals(intArrayOf(7), nav.currentBackStackEntry!!.arguments!!.getIntArray("ids"))
        nav.popBackStack()
        waitUntil { texts(rv).contains("Sport") }

        login()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_notLogin).visibility)
        // The first news item shows right under the header.
        val first = fragment.listAdapter.snapshot().items[1].news!!
        assertTrue(texts(rv).contains(first.title))
    }

    @Test
    fun feedPagesBookmarksRefreshesAndOpensNews() {
        start()
        login()
        val adapter = fragment.listAdapter
        // 16 rows: the header plus a first page of 15 news items, matching the ids.take(15) check
        // below.
        assertEquals(16, adapter.snapshot().items.size)
        // The next page starts after the last date of the first.
        rv.scrollToPosition(15)
        waitUntil { adapter.snapshot().items.size > 16 }
        val ids = adapter.snapshot().items.mapNotNull { it.news?.id }
        // No id repeats across the two pages, so the second page does not overlap the first.
        assertEquals(ids.size, ids.toSet().size)
        rv.scrollToPosition(0)
        waitUntil { rv.findViewHolderForAdapterPosition(1) != null }

        // Bookmark: the server first, then the local store, then the row.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivBookmark).performClick()
        waitUntil { rv.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.ivBookmark)?.isSelected == true }
        // ids[0] is the news item in row 1, since row 0 is the header.
        assertTrue(Paper.book("bookmarkAndSeen").contains("bookmark${ids[0]}"))

        // A "listChange" from the detail screen rebinds the rows it names.
        Paper.book("bookmarkAndSeen").write("bookmark${ids[1]}", true)
        // Only ids[1] is named, so row 2 has to rebind and show the bookmark already written to
        // Paper.
        fragment.parentFragmentManager.setFragmentResult("listChange", bundleOf("newsIds" to intArrayOf(ids[1])))
        waitUntil { rv.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.ivBookmark)?.isSelected == true }

        // Pull to refresh reloads the first page.
        assertFalse(pullToRefresh().isRefreshing)
        // After the refresh the list is back to the header and 15 items.
        waitUntil { adapter.snapshot().items.size == 16 && rv.findViewHolderForAdapterPosition(2) != null }

        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(R.id.detail, nav.currentDestination!!.id)
        // Detail gets only the first page's ids, and pos 1 for row 2: the row index minus the
        // header.
        assertArrayEquals(ids.take(15).toIntArray(), nav.currentBackStackEntry!!.arguments!!.getIntArray("ids"))
        assertEquals(1, nav.currentBackStackEntry!!.arguments!!.getInt("pos"))
    }

    @Test
    fun refreshAfterScrollingDownStartsAgainAtTheNewest() {
        start()
        login()
        val adapter = fragment.listAdapter
        // mapNotNull drops the header row, leaving the first page's ids.
        val firstPage = adapter.snapshot().items.mapNotNull { it.news?.id }
        rv.scrollToPosition(15)
        waitUntil { adapter.snapshot().items.size > 16 }
        rv.scrollToPosition(25)
        waitUntil { rv.findViewHolderForAdapterPosition(25) != null }
        pullToRefresh()
        // the header comes once nothing is left above the first page
        waitUntil { adapter.snapshot().items.let { it.size > 1 && it[0].news == null } }
        // drop(1) skips the header; the refreshed first page must match the first page shown
        // before scrolling, in order.
        assertEquals(firstPage, adapter.snapshot().items.drop(1).take(15).map { it.news!!.id })
    }

    @Test
    fun backFromAnotherScreenTheStarsAndTheListStayLive() {
        start()
        login()
        val dashboard = fragment
        clickText("Sport")
        // The view becomes null once navigation replaces the screen, while the same fragment
        // instance stays on the back stack and gets a new view on return.
        waitUntil { dashboard.view == null }
        nav.popBackStack()
        waitUntil { dashboard.view != null && rv.findViewHolderForAdapterPosition(1) != null }
        // a bookmark tap turns the row's star on
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivBookmark).performClick()
        waitUntil { rv.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.ivBookmark)?.isSelected == true }
        // pull to refresh: a new first page replaces the one shown
        val shown = fragment.listAdapter.snapshot().items[1]
        pullToRefresh()
        // !== compares identity, so row 1 must be a new object from the reload, not the item shown
        // before.
        waitUntil { fragment.listAdapter.snapshot().items.let { it.size == 16 && it[1] !== shown } }
    }

    @Test
    fun loggedOutBackFromAnotherScreenTellsAFailedBookmarkOnce() {
        start()
        val dashboard = fragment
        // Leaving and coming back twice before login is the case under test: a failed bookmark
        // must still give one toast, not one per return.
        repeat(2) {
            clickText("Sport")
            waitUntil { dashboard.view == null }
            nav.popBackStack()
            waitUntil { dashboard.view != null && texts(rv).contains("Sport") }
        }
        login()
        // the server refuses a bookmark of a news item it does not have
        fragment.onBookmarkClick(999999, 1, true)
        waitUntil { ShadowToast.shownToastCount() > 0 }
        // Extra looper time lets any second toast appear before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun failedFeedShowsRetryRow() {
        // Every call fails from the start, so the feed load after login fails and shows a retry
        // row; tapping retry fails again and must show the row again.
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        start()
        // Login is done by hand here, because login() waits for feed rows that never arrive.
        activity.findViewById<View>(R.id.tv_login).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLogin).performClick()
        waitUntil { activity.findViewById<View>(R.id.btnRetry)?.isShown == true }
        activity.findViewById<View>(R.id.btnRetry).performClick()
        waitUntil { activity.findViewById<View>(R.id.btnRetry)?.isShown == true }
    }
}
