/*
 * Robolectric tests drive the category list, the dashboard, the image gallery and the tools
 * screens against the local test server. Each test compares what a screen shows with the JSON that
 * the same server returns for the same path. A test starts a screen, waits with waitUntil until
 * its loads land, and then reads the fragment's own fields and views. Failure cases point
 * ApiClient.baseUrl at a local port where nothing answers, and TestServer.use() is called again
 * before the retry, after which the retried load succeeds in the assertions. setUp runs before
 * every test, so each test gets the current server root and an emptied activeandroid Paper book.
 */
package com.pridevia.news

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Cache
import com.google.gson.JsonParser
import com.pridevia.news.activities.DetailActivity
import com.pridevia.news.activities.GalleryActivity
import com.pridevia.news.activities.ToolsActivity
import com.pridevia.news.fragments.CategoryFragment
import com.pridevia.news.fragments.DashboardFragment
import com.pridevia.news.fragments.GalleryFragment
import com.pridevia.news.fragments.tools.TableFragment
import com.pridevia.news.fragments.tools.WebFragment
import com.pridevia.news.helpers.FavoriteStore
import com.pridevia.news.models.News
import com.pridevia.news.theme.ColorCategory
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** The old Java version's category list, dashboard, gallery and tools, each from its own start. */
@RunWith(RobolectricTestRunner::class)
class OldListsAndToolsTest {
    /**
     * Root URL of the test server, set again in setUp; every expected list in these tests is
     * fetched from it.
     */
    private lateinit var base: String

    @Before
    fun setUp() {
        base = TestServer.use().baseUrl()
        // Destroys this Paper book before each test so that nothing written by an earlier test is
        // read back here.
        Paper.book("activeandroid").destroy()
    }

    /**
     * Reads the server's JSON for a path straight from the server, without the app, so that the
     * assertions compare each screen with the raw response.
     */
    private fun get(path: String) = JsonParser().parse(URL(base + path).readText())
    /**
     * Expected item ids in server order, taken from each object's record_id; the screens' items
     * expose the same values as id.
     */
    private fun ids(path: String) = get(path).asJsonArray.map { it.asJsonObject["record_id"].asString }

    /** The fragment in a plain activity (the tab host the code names is not in this code). */
    private fun <T : Fragment> host(fragment: T): AppCompatActivity {
        // setup() takes the activity through resume, so commitNow below creates the fragment and
        // attaches its view at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun RecyclerView.row(position: Int): View {
        // Scrolling makes the list lay out the row, and the wait covers the bind; asking for the
        // holder before it is bound gives null.
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun categoryListPagesFiltersRetriesAndOpensDetail() {
        val fragment = CategoryFragment.newInstance("همه", "20", "0")
        val activity = host(fragment)
        // The first page fills the screen's rows, the next page loads when the last row shows.
        waitUntil { fragment.items.size >= 10 && !fragment.swipeRefreshLayout.isRefreshing }
        // The first ten items must be the server's page 1 in the same order; the wait above
        // allowed more, since the next page may already have arrived.
        assertEquals(ids("old/list/20/0/0/1"), fragment.items.take(10).map { it.id })
        val loaded = fragment.items.size
        // Showing the last loaded row is what asks the fragment for the next page.
        fragment.list.scrollToPosition(loaded - 1)
        waitUntil { fragment.items.size > loaded }
        // The page number is derived from the rows already held: with 10 rows loaded, 10 / 10 + 1
        // = 2, and the new rows must be exactly that page.
        assertEquals(ids("old/list/20/0/0/" + (loaded / 10 + 1)), fragment.items.drop(loaded).map { it.id })

        fragment.r1.performClick() // most commented
        // The list counts as re-sorted once its first id equals the first id of the server's
        // old/list/20/0/2/1 response; the other rows are not compared.
        waitUntil { fragment.items.isNotEmpty() && fragment.items[0].id == ids("old/list/20/0/2/1")[0] }

        fragment.list.row(0).findViewById<View>(R.id.clickable).performClick()
        // The row click starts DetailActivity with the current list in the items extra; only the
        // first element is checked against the clicked row.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals(fragment.items[0].id, detail.getParcelableArrayListExtra<News>("items")!![0].id)

        // Nothing in the category: the empty row; the server out of reach: the error row, whose
        // button loads again.
        val empty = CategoryFragment.newInstance("خالی", "20", "99")
        host(empty)
        waitUntil { empty.adapter.itemCount == 1 }
        // A single row whose view type is adapter_empty_item is how the adapter shows a category
        // with nothing in it.
        assertEquals(R.id.adapter_empty_item, empty.adapter.getItemViewType(0))
        // Fragments created after this point fail their loads, because nothing answers on port 1
        // of the local host.
        com.pridevia.news.data.ApiClient.baseUrl = "http://127.0.0.1:1/"
        val failed = CategoryFragment.newInstance("سیاسی", "20", "1")
        host(failed)
        waitUntil { failed.adapter.itemCount == 1 }
        assertEquals(R.id.adapter_error_item, failed.adapter.getItemViewType(0))
        // The server address is set again before the retry, so only the first load of this
        // fragment failed.
        TestServer.use()
        failed.list.row(0).findViewById<View>(R.id.button).performClick()
        // The retry replaces the single error row with the ten items of category 1's first page.
        waitUntil { failed.items.size == 10 }
        assertEquals(ids("old/list/20/1/0/1"), failed.items.map { it.id })
    }

    @Test
    fun offlineTheStoredFirstPageShowsAndTheNextPageKeepsAllItsRows() {
        // The first page was stored by an earlier visit; the server is out of reach at the start
        // and back when the list is scrolled to its end.
        val offline = "http://127.0.0.1:1/"
        val cache = RequestManager.getInstance().requestQueue.cache
        cache.initialize()
        // The entry is stored under the unreachable address plus the page path, the key of the
        // fragment's first request, and holds the live server's bytes for page 1.
        cache.put(offline + "old/list/20/0/0/1", Cache.Entry().apply { data = URL(base + "old/list/20/0/0/1").readBytes() })
        // Set only after the entry is written, so the first request goes to the dead address and
        // can be answered from the cache alone.
        com.pridevia.news.data.ApiClient.baseUrl = offline
        val fragment = CategoryFragment.newInstance("همه", "20", "0")
        host(fragment)
        waitUntil { fragment.items.size == 10 }
        assertEquals(ids("old/list/20/0/0/1"), fragment.items.map { it.id })
        TestServer.use()
        // Row 9 is the last of the ten cached rows; showing it asks for page 2, which the restored
        // server now answers.
        fragment.list.scrollToPosition(9)
        waitUntil { fragment.items.size > 10 }
        // Both pages must appear in order with nothing dropped or repeated: the 10 cached rows
        // followed by the rows of page 2.
        assertEquals(ids("old/list/20/0/0/1") + ids("old/list/20/0/0/2"), fragment.items.map { it.id })
    }

    @Test
    fun dashboardTilesOpenTheirScreensAndFavouritesFilter() {
        // The page-1 bytes are parsed with the app's own parser, so the favourites are News
        // objects like those the lists show.
        val news = RequestManager.parse(URL(base + "old/list/20/0/0/1").readBytes(), Array<News>::class.java)
        // Two favourites are stored before the dashboard is made, which is where the final + 2 in
        // the count comes from.
        FavoriteStore.add(news[0], null)
        FavoriteStore.add(news[1], null)
        val fragment = DashboardFragment.newInstance()
        val activity = host(fragment)
        val list = fragment.list
        // The first two terms stay the same after the search and the removal below; only the
        // favourites term changes.
        assertEquals(8 + 1 + 2, list.adapter!!.itemCount)

        // Clicks a row and returns the intent it started, read from the shadow's record of started
        // activities.
        fun open(position: Int): Intent {
            list.row(position).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        // Tile rows either open a screen with an id extra, open GalleryActivity, or open a tools
        // screen chosen by its key extra; rows 3 and 6 are not opened here.
        assertEquals("251", open(1).getStringExtra("id"))
        val traffic = open(2)
        assertEquals(GalleryActivity::class.java.name, traffic.component!!.className)
        assertTrue(traffic.getStringArrayListExtra("images")!![0].startsWith(base + "TTCCTrafficWebSite/"))
        assertEquals("carprice", open(4).getStringExtra("key"))
        assertEquals("table", open(5).getStringExtra("key"))
        assertEquals("livescore", open(7).getStringExtra("key"))

        // With 8 + 1 rows before them, rows 9 and 10 are the two favourites, so row 10 is the
        // second one.
        list.row(10).findViewById<View>(R.id.clickable).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        // visibleItem is the clicked favourite's index in the items list: row 10 minus the 9 rows
        // before the favourites gives 1.
        assertEquals(1, detail.getIntExtra("visibleItem", -1))
        assertEquals(news[1].id, detail.getParcelableArrayListExtra<News>("items")!![1].id)

        // The search keeps the matching favourites; a favourite removed elsewhere leaves the list.
        fragment.onSearchQuery(news[1].title)
        // The search leaves one favourite row, the one whose title was searched for.
        assertEquals(8 + 1 + 1, list.adapter!!.itemCount)
        // Clearing the query brings both favourites back before the removal is tested.
        fragment.onSearchQuery("")
        FavoriteStore.remove(news[0], null)
        // The store is changed behind the fragment's back; posting this event on the default
        // EventBus is what makes the dashboard drop the removed favourite.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.pridevia.news.events.FavoriteChangedEvent())
        // One favourite is left, the same count as after the search, but now because of the
        // removal and not a filter.
        assertEquals(8 + 1 + 1, list.adapter!!.itemCount)
    }

    @Test
    fun galleryShowsSavesSharesTogglesAndRetries() {
        // The first URL loads in this test and the second fails, so one gallery page succeeds and
        // one shows the error path.
        val images = arrayListOf(base + "img/gallery/1.png", base + "img-missing/2.jpg")
        val activity = Robolectric.buildActivity(GalleryActivity::class.java,
            GalleryActivity.newIntent(RuntimeEnvironment.getApplication(), images, 0, false, true)).setup().get()
        // The pages are picked from the activity's fragments by their imageUrl, because the order
        // of the fragments is not asserted.
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>()
        val page = pages.first { it.imageUrl == images[0] }
        // A hidden progress bar marks a finished load; the drawable and the hidden retry button
        // then show that it succeeded.
        waitUntil { page.progressBar.visibility == View.GONE }
        assertNotNull(page.imageView.drawable)
        assertEquals(View.GONE, page.retryButton.visibility)

        // The image that cannot be had: the retry button and, as asked, the error dialog.
        val failing = pages.first { it.imageUrl == images[1] }
        waitUntil { failing.retryButton.visibility == View.VISIBLE }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        failing.retryButton.performClick()
        // Retry shows the progress bar at once, before the request ends; the same URL then fails
        // again and the retry button comes back.
        assertEquals(View.VISIBLE, failing.progressBar.visibility)
        waitUntil { failing.retryButton.visibility == View.VISIBLE }

        // The first tap on the image hides the toolbar and the second shows it again.
        page.imageView.onViewTapListener.onViewTap(page.imageView, 1f, 1f)
        assertEquals(View.GONE, activity.toolbar.visibility)
        page.imageView.onViewTapListener.onViewTap(page.imageView, 1f, 1f)
        assertEquals(View.VISIBLE, activity.toolbar.visibility)

        shadowOf(activity).clickMenuItem(R.id.save)
        // The save finishes after the click returns, so the test waits for the file at
        // AppStorage.imagePath for the first image.
        waitUntil { File(AppStorage.imagePath(images[0])).exists() }
        // Share starts a chooser; the intent inside carries the image as EXTRA_STREAM, and the
        // file behind that Uri must hold bytes.
        shadowOf(activity).clickMenuItem(R.id.share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(File(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.path!!).length() > 0)
    }

    @Test
    fun toolsShowLeagueTablesAndWebPagesWithRetry() {
        val app = RuntimeEnvironment.getApplication()
        val tables = Robolectric.buildActivity(ToolsActivity::class.java,
            ToolsActivity.newIntent(app, "table", ColorCategory.CATEGORY3)).setup().get()
        // The table key makes ToolsActivity put a TableFragment in R.id.container.
        val table = tables.supportFragmentManager.findFragmentById(R.id.container) as TableFragment
        waitUntil { table.list.adapter!!.itemCount > 0 }
        // Page 1 of the table endpoint lists the leagues, and the first screen shows one row per
        // league.
        val leagues = get("old/table/1").asJsonObject["leagues"].asJsonArray
        assertEquals(leagues.size(), table.list.adapter!!.itemCount)

        // Clicking the second league loads that league's groups, fetched by the league's id.
        table.list.row(1).findViewById<View>(R.id.clickable).performClick()
        val groups = get("old/table/" + leagues[1].asJsonObject["id"].asInt).asJsonObject["groups"].asJsonArray
        // Each group is one header row plus one row per team; for example, two groups of four
        // teams give (1 + 4) + (1 + 4) = 10 rows.
        val rows = groups.sumOf { 1 + it.asJsonObject["teams"].asJsonArray.size() }
        waitUntil { table.list.adapter!!.itemCount == rows }
        // Row 0 is the first group's header, so row 1 is that group's first team.
        assertEquals(groups[0].asJsonObject["teams"].asJsonArray[0].asJsonObject["name"].asString,
            table.list.row(1).findViewById<TextView>(R.id.name).text.toString())
        // Home on the groups view returns to the league list inside the same activity.
        shadowOf(tables).clickMenuItem(android.R.id.home)
        assertEquals(leagues.size(), table.list.adapter!!.itemCount)
        // the view made again while the fragment is kept (as on the back stack) lists the leagues
        tables.supportFragmentManager.beginTransaction().detach(table).commitNow()
        tables.supportFragmentManager.beginTransaction().attach(table).commitNow()
        // The recreated view loads the leagues again; the hidden loading layout marks that load as
        // done.
        waitUntil { table.loadingLayout.visibility == View.GONE }
        assertEquals(leagues.size(), table.list.adapter!!.itemCount)

        val cars = Robolectric.buildActivity(ToolsActivity::class.java,
            ToolsActivity.newIntent(app, "carprice", ColorCategory.CATEGORY2)).setup().get()
        // The carprice key gives a WebFragment that loads the server's tools/carprice page and
        // sets the title.
        val web = cars.supportFragmentManager.findFragmentById(R.id.container) as WebFragment
        val url = base + "tools/carprice"
        assertEquals(url, shadowOf(web.webView).lastLoadedUrl)
        assertEquals("قیمت خودرو", cars.title)
        val client = shadowOf(web.webView).webViewClient
        // The four-argument onReceivedError reports a failure of the page itself; -2 is
        // WebViewClient.ERROR_HOST_LOOKUP.
        client.onReceivedError(web.webView, -2, "unreachable", url)
        assertEquals(View.VISIBLE, web.retryLayout.visibility)
        web.retryButton.performClick()
        // Retry hides the retry layout and loads the same URL again.
        assertEquals(View.GONE, web.retryLayout.visibility)
        assertEquals(url, shadowOf(web.webView).lastLoadedUrl)
        // an image of the page that fails leaves the page; the page's own failure shows retry
        fun failed(address: String, page: Boolean) = client.onReceivedError(web.webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(address)
            override fun isForMainFrame() = page
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription(): CharSequence = "unreachable"
        })
        failed(base + "img-missing/logo.png", false)
        assertEquals(View.GONE, web.retryLayout.visibility)
        // The failed image neither shows the retry layout nor changes the loaded URL.
        assertEquals(url, shadowOf(web.webView).lastLoadedUrl)
        failed(url, true)
        assertEquals(View.VISIBLE, web.retryLayout.visibility)
        web.retryButton.performClick()
        // Finishing the page load is what hides the loading layout.
        client.onPageFinished(web.webView, url)
        assertEquals(View.GONE, web.loadingLayout.visibility)
        // The page the WebView was sent to is read straight from the server to show that it serves
        // the expected price text.
        assertTrue(URL(url).readText().contains("تومان"))
    }
}
