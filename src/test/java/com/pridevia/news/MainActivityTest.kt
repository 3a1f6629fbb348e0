/*
 * Robolectric tests that run MainActivity against the stub server and check its tabs, news lists,
 * dialogs, toasts and started intents. Each test points ApiClient at the shared TestServer and
 * clears Paper storage, so that start-up behaves like a first run. start() builds the activity and
 * waits for the splash to hide. After that, newsListOf() can pick a tab and return its bound
 * NewsAdapter. The view getters all read the controller field, so start() must run before any of
 * them. A later start() replaces the controller, and the getters then follow the new activity.
 */
package com.pridevia.news

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.pridevia.news.adapter.MainViewPagerAdapter
import com.pridevia.news.adapter.NewsAdapter
import com.pridevia.news.data.ApiClient
import com.pridevia.news.ui.FragmentCom
import com.pridevia.news.ui.FragmentPishkhan
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.main.MainActivity
import com.pridevia.news.ui.mainFragment.MainFragment
import com.pridevia.stub.NewsStubServer
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Reassigned by every start() or direct build. It has no value until the first one, so any
     * getter used before then throws.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The getters look up the view again on every access instead of caching it, so they always
     * refer to the activity the controller holds now.
     */
    private val activity get() = controller.get()
    private val pager get() = activity.findViewById<ViewPager>(R.id.vp_main)
    private val adapter get() = pager.adapter as MainViewPagerAdapter

    @After
    fun tearDown() = settleCalls()

    @Before
    fun setUp() {
        // The server is chosen before storage is cleared. Tests that change ApiClient.baseUrl
        // therefore begin from the shared server again.
        TestServer.use()
        // Paper keeps its files between tests: each test starts as a first run.
        Paper.book().destroy()
    }

    private fun start() {
        // setup() takes the activity through create, start and resume. The wait that follows ends
        // only when cl_splash is GONE, which is the point where the tab pages exist.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { activity.findViewById<View>(R.id.cl_splash).visibility == View.GONE }
    }

    /**
     * Selects tab [position] and waits until that page's fragment has a view, its RecyclerView has
     * a NewsAdapter, and the adapter's list is not empty. It returns that adapter.
     */
    private fun newsListOf(position: Int): NewsAdapter {
        pager.currentItem = position
        lateinit var news: NewsAdapter
        waitUntil {
            // The fragment's view is null until the page is created. The null-checked chain keeps
            // the condition false until then instead of throwing.
            val rv = (adapter.getItem(position) as MainFragment).view?.findViewById<RecyclerView>(R.id.rv_main_news)
            (rv?.adapter as? NewsAdapter)?.takeIf { it.list.isNotEmpty() }?.also { news = it } != null
        }
        return news
    }

    @Test
    fun startLoadsConfigAndBuildsOnePagePerTab() {
        start()
        // Business tab, four news categories, home, football, newsstand.
        assertEquals(8, Options.getIrTabsSize())
        assertEquals(8, adapter.count)
        // Five ids, the same number as the MainFragment pages at positions 1 to 5 checked below.
        assertEquals(arrayListOf("1", "2", "3", "4", "20"), Options.getIrTabsIdList())
        assertTrue(adapter.getItem(0) is FragmentCom)
        assertTrue((1..5).all { adapter.getItem(it) is MainFragment })
        assertTrue(adapter.getItem(7) is FragmentPishkhan)
        assertEquals(Options.defaultTabPosition, pager.currentItem)
        assertTrue(Options.getComCatList().size >= 3)
        // Category id "1" resolves to its name only once the start-up config has loaded.
        assertEquals("سیاسی", App.getCatName("1"))
    }

    @Test
    fun failedStartShowsRetryAndRetryLoads() {
        // Points the client at a local port so the start-up request fails and the retry icon shows
        // instead of the pager.
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { activity.findViewById<View>(R.id.iv_splash_retry).visibility == View.VISIBLE }
        // The shared server is restored before the click, so the retry request gets an answer.
        TestServer.use()
        activity.findViewById<View>(R.id.iv_splash_retry).performClick()
        waitUntil { activity.findViewById<View>(R.id.cl_splash).visibility == View.GONE }
        assertEquals(8, adapter.count)
    }

    @Test
    fun configFlagsShowTheUpdateAndMaintenanceDialogs() {
        // The server is shared by all tests, so its config is put back in finally even if an
        // assertion fails part-way.
        val server = TestServer.use()
        try {
            // With these values the dialog carries bt_update_force. With 416 and both flags false
            // it carries bt_update_yes instead.
            server.setAppConfig(416, true, false)
            start()
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_update_force) != null)
            // Clearing storage between starts makes each start a first run again, so the new
            // config is fetched rather than read from storage.
            Paper.book().destroy()
            server.setAppConfig(416, false, false)
            start()
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_update_yes) != null)
            Paper.book().destroy()
            server.setAppConfig(415, false, true)
            // start() is not used here because it waits for the splash to hide; this case waits
            // for the dialog instead. Its bt_ok finishes the activity.
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bt_ok) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_ok).performClick()
            assertTrue(activity.isFinishing)
        } finally {
            server.setAppConfig(415, false, false)
        }
    }

    @Test
    fun offlineNoticeOnlyWhenTheListIsAnsweredFromTheCache() {
        val notice = "توجه : به دلیل عدم ارتباط دستگاه شما به اینترنت، اطلاعات از حافظه آفلاین نشان داده شده است."
        // A separate stub on a free port (port 0). It can be stopped without touching the shared
        // TestServer.
        val own = NewsStubServer.start(0)
        ApiClient.baseUrl = own.baseUrl()
        start()
        // Paper is not cleared between these starts, so the page fetched here is what a later
        // failed request falls back to.
        newsListOf(2)
        // A second start gets the cached page again over the network: no notice.
        start()
        newsListOf(2)
        assertFalse(ShadowToast.showedToast(notice))
        // With this server stopped, the third start's list can only come from the stored copy, and
        // that is when the notice toast must appear.
        own.stop()
        start()
        newsListOf(2)
        assertTrue(ShadowToast.showedToast(notice))
    }

    @Test
    fun newsTabListsItsCategoryAndOpensDetail() {
        start()
        val news = newsListOf(2)
        // Every item belongs to category "2", and the pdate values are already in descending
        // order, newest first.
        assertTrue(news.list.all { it.cat_id == "2" })
        assertEquals(news.list.map { it.pdate }.sortedDescending(), news.list.map { it.pdate })
        val rv = (adapter.getItem(2) as MainFragment).view!!.findViewById<RecyclerView>(R.id.rv_main_news)
        // Row 1 is the first news row (row 0 is the slider row).
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_item_news).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        // The detail intent carries the whole id list plus a POS index. The id found at POS must
        // be the clicked first item's record_id.
        assertEquals(news.list[0].record_id, opened.getStringArrayListExtra("IDS")!![opened.getIntExtra("POS", -1)])
        assertTrue(opened.getStringExtra("URL")!!.startsWith("news/cat/special/2/"))
    }

    @Test
    fun aPullCanStartAtTheTopOfATabWithoutASlider() {
        start()
        newsListOf(2)
        val page = (adapter.getItem(2) as MainFragment).view!!
        // Row 1 is bound only after the list is laid out. Checking earlier could see an empty
        // list, which also reports that it cannot scroll up.
        waitUntil { page.findViewById<RecyclerView>(R.id.rv_main_news).findViewHolderForAdapterPosition(1) != null }
        assertFalse(page.findViewById<SwipeRefreshLayout>(R.id.srl_main).canChildScrollUp())
    }

    @Test
    fun newsRowsLeaveOutImagesWhenTheSettingIsOff() {
        // The setting is toggled before start() so the rows are bound with images off. The image
        // view is then absent from the row (null), not merely hidden.
        Options.toggleShowImages()
        start()
        newsListOf(2)
        val rv = (adapter.getItem(2) as MainFragment).view!!.findViewById<RecyclerView>(R.id.rv_main_news)
        waitUntil { rv.findViewHolderForAdapterPosition(1) != null }
        assertTrue(rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_item_news) == null)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun pinnedSpecialNewsLeavesEveryNewsRow() {
        start()
        // 6 - 1 = 5, the pager position of the home tab.
        val news = newsListOf(6 - 1) // home
        val rv = (adapter.getItem(5) as MainFragment).view!!.findViewById<RecyclerView>(R.id.rv_main_news)
        waitUntil { rv.findViewHolderForAdapterPosition(2) != null }
        // With the pin at row 1, row 2 shows the first item of the list.
        val title = rv.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<TextView>(R.id.tv_item_news_title).text.toString()
        assertEquals(news.list[0].title, title)
        // Dismissing the pin moves every news row up by one, past the fixed ad slot at row 4.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iiv_item_news_fav).performClick()
        waitUntil { rv.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<TextView>(R.id.tv_item_news_title) != null }
        // Before the dismissal the rows are: 0 slider, 1 pin, 2 list[0], 3 list[1], 4 ad, 5
        // list[2]. After it they are: 1 list[0], 2 list[1], 3 list[2], 4 ad. So row 3 must now
        // show list[2].
        assertEquals(news.list[2].title, rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.tv_item_news_title).text.toString())
    }

    @Test
    fun nextPageTakesTheLoadingRowsPlace() {
        start()
        val news = newsListOf(2)
        val rv = (adapter.getItem(2) as MainFragment).view!!.findViewById<RecyclerView>(R.id.rv_main_news)
        // The item count before paging. Its last row, at first - 1, is the one scrolled to, which
        // triggers the next page.
        val first = news.itemCount
        rv.scrollToPosition(first - 1)
        waitUntil { news.itemCount > first && rv.findViewHolderForAdapterPosition(first - 1) != null }
        val row = rv.findViewHolderForAdapterPosition(first - 1)!!.itemView
        // The row that ended the first page now holds list[10], the eleventh news item, showing
        // that the new page's first item took its place.
        assertEquals(news.list[10].title, row.findViewById<TextView>(R.id.tv_item_news_title)?.text.toString())
    }

    @Test
    fun sortReloadsTheTabByViews() {
        start()
        newsListOf(1)
        activity.findViewById<View>(R.id.iiv_toolbar_sort).performClick()
        waitUntil { activity.findViewById<View>(R.id.filter_layout).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.tv_filter_most_view).performClick()
        // The expected order comes from a direct request with MOST_VIEWS for category "1", page 1.
        // The tab then has to reach exactly that sequence of record ids.
        val expected = runBlocking {
            ApiClient.getClient().getNewsListAsync(Options.getNewsListUrl(Options.SortType.MOST_VIEWS, "1", 1)).await().body()!!
        }.map { it.record_id }
        waitUntil { (adapter.getItem(1) as MainFragment).view!!.findViewById<RecyclerView>(R.id.rv_main_news)
            .let { (it.adapter as? NewsAdapter)?.list?.map { n -> n.record_id } == expected } }
    }

    @Test
    fun tabChangeSetsIconsAndBackNeedsTwoPresses() {
        start()
        // Page 0 hides sort and changes the search hint. Page 7 hides search. Page 2 shows sort
        // again.
        pager.currentItem = 0
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iiv_toolbar_sort).visibility)
        assertEquals("جستجو در کسب و کارها", activity.findViewById<EditText>(R.id.et_toolbar_search).hint)
        pager.currentItem = 7
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iiv_toolbar_search).visibility)
        pager.currentItem = 2
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iiv_toolbar_sort).visibility)
        activity.findViewById<View>(R.id.iiv_toolbar_sort).performClick()
        waitUntil { activity.findViewById<View>(R.id.filter_layout).visibility == View.VISIBLE }
        // The first back press only closes the filter panel. The second leaves the activity
        // running, and only the third finishes it.
        activity.onBackPressed()
        waitUntil { activity.findViewById<View>(R.id.filter_layout).visibility == View.GONE }
        activity.onBackPressed()
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateDialogMarksRatedAndOpensTheStore() {
        start()
        // false is passed through as given. Pressing cl_rate_ok then marks the app as rated and
        // starts an ACTION_EDIT intent whose URI is built from the package name.
        activity.rateApp(false)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_rate_ok).performClick()
        assertTrue(Options.isRated())
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, store.action)
        assertEquals("bazaar://details?id=" + activity.packageName, store.data.toString())
    }

    @Test
    fun notificationDialogShowsChangeLogWhenNotificationsAreOn() {
        start()
        // The change history list in the dialog shows up only when notifications are on; this test
        // keeps that setting at the default left by the cleared storage.
        activity.showNotificationDialog()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_change_history) != null }
    }
}
