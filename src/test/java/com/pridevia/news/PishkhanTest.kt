/*
 * Robolectric tests of the newsstand tab in MainActivity and of the screens it opens: the
 * newspaper page columns, the iframe page, the photo viewer and the football tab. Tests that need
 * the main screen start it through startMain, which waits for the splash to hide. They then move
 * the ViewPager to a tab counted back from Options.getIrTabsSize(). Each tap is read back as the
 * intent the shadow activity recorded, so a tap that starts nothing yields null. Screens opened
 * directly are built by open from string extras alone, and expected data comes from the same
 * server through ApiClient.
 */
package com.pridevia.news

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pridevia.news.adapter.MainViewPagerAdapter
import com.pridevia.news.adapter.NewsAdapter
import com.pridevia.news.adapter.PishkhanAdapter
import com.pridevia.news.data.ApiClient
import com.pridevia.news.ui.FragmentPishkhan
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.main.MainActivity
import com.pridevia.news.ui.mainFragment.MainFragment
import com.pridevia.news.ui.photoViewer.PhotoViewerActivity
import com.pridevia.news.ui.pishkhan.newspaper.NewsPaperActivity
import com.pridevia.news.ui.pishkhan.simpleIframe.IframeActivity
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PishkhanTest {
    /**
     * Set by startMain; the pager and tabs getters read through it, so they work only after
     * startMain has run.
     */
    private lateinit var main: MainActivity
    private val pager get() = main.findViewById<ViewPager>(R.id.vp_main)
    private val tabs get() = pager.adapter as MainViewPagerAdapter

    @After
    fun tearDown() = settleCalls()

    @Before
    fun setUp() {
        TestServer.use()
        // Destroys the default Paper book so that data stored by an earlier test is not read back
        // here.
        Paper.book().destroy()
    }

    private fun startMain() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<View>(R.id.cl_splash).visibility == View.GONE }
    }

    /** Opens the newsstand (last tab) and waits for its grid. */
    private fun newsstand(): RecyclerView {
        // The newsstand is the last tab.
        pager.currentItem = Options.getIrTabsSize() - 1
        val grid = (tabs.getItem(pager.currentItem) as FragmentPishkhan).view!!.findViewById<RecyclerView>(R.id.rv_pishkhan)
        // Waits until the grid's last position has a bound holder, so every row can be tapped by
        // position afterwards.
        waitUntil { grid.adapter != null && grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1) != null }
        return grid
    }

    /**
     * Returns the started intent, or null when the click started nothing.
     */
    private fun tap(grid: RecyclerView, position: Int): Intent? {
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.base).performClick()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Every extra is put as a string; NAME, URL, CLR, ID and POS are passed this way in these
     * tests.
     */
    private fun <T> open(type: Class<T>, vararg extras: Pair<String, String>) where T : android.app.Activity =
        Robolectric.buildActivity(type, Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).apply {
            extras.forEach { putExtra(it.first, it.second) }
        }).setup().get()

    @Test
    fun newsstandShowsServerItemsWithFootballShortcutAndRoutesTapsByType() {
        startMain()
        val grid = newsstand()
        // Four entries from the server and the football shortcut, padded to an even six.
        assertEquals(6, grid.adapter!!.itemCount)
        val football = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("فوتبال", football.findViewById<TextView>(R.id.tv_itemPishkhan).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.anim_loading).visibility)

        val paper = tap(grid, 0)!!
        assertEquals(NewsPaperActivity::class.java.name, paper.component!!.className)
        assertEquals("1", paper.getStringExtra("ID"))
        val page = tap(grid, 3)!!
        assertEquals(IframeActivity::class.java.name, page.component!!.className)
        assertEquals(ApiClient.baseUrl + "page/latest", page.getStringExtra("URL"))
        // Row 4 is the blank one before the padding copy; the copy opens the article.
        assertEquals(null, tap(grid, 4))
        val article = tap(grid, 5)!!
        assertEquals(DetailActivity::class.java.name, article.component!!.className)
        assertTrue(article.getStringExtra("ID")!!.isNotEmpty())
        tap(grid, 1)
        // The football shortcut starts nothing; it moves the pager one tab to the left, to the tab
        // that footballTabListsFootballNews checks.
        assertEquals(Options.getIrTabsSize() - 2, pager.currentItem)
        // A holder recycled from another row into the blank slot keeps none of that row.
        val recycled = grid.findViewHolderForAdapterPosition(0) as PishkhanAdapter.ViewHolder
        (grid.adapter as PishkhanAdapter).bindViewHolder(recycled, 4)
        assertEquals("", recycled.tv.text.toString())
        recycled.base.performClick()
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun newsstandFailureShowsRetryAndRetryLoads() {
        startMain()
        // Set after the main screen is up, so that only the newsstand's load, made when its tab is
        // shown, goes to port 9 and gets no answer.
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        pager.currentItem = Options.getIrTabsSize() - 1
        val root = (tabs.getItem(pager.currentItem) as FragmentPishkhan).view!!
        waitUntil { root.findViewById<View>(R.id.iiv_loading_refresh).visibility == View.VISIBLE }
        TestServer.use()
        root.findViewById<View>(R.id.iiv_loading_refresh).performClick()
        // The grid gets its PishkhanAdapter only after a successful load.
        waitUntil { root.findViewById<RecyclerView>(R.id.rv_pishkhan).adapter is PishkhanAdapter }
        assertEquals(View.GONE, root.findViewById<View>(R.id.iiv_loading_refresh).visibility)
    }

    @Test
    fun iframePageShowsTitleColourAndTheLinkBehindTheSpinner() {
        val url = ApiClient.baseUrl + "page/latest"
        val page = open(IframeActivity::class.java, "NAME" to "تازه‌ترین خبرها", "URL" to url, "CLR" to "#2E7D32")
        assertEquals("تازه‌ترین خبرها", page.findViewById<TextView>(R.id.tv_pishkhan_title).text.toString())
        // The six-digit CLR value becomes an opaque colour: #2E7D32 reads back as 0xFF2E7D32.
        assertEquals(0xFF2E7D32.toInt(), (page.findViewById<View>(R.id.toolbar_pishkhan).background as ColorDrawable).color)
        val web = page.findViewById<WebView>(R.id.wv_iframe)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // Calling onPageFinished by hand is what hides the loading layout over the page.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        waitUntil { page.findViewById<View>(R.id.cl_loading).visibility == View.GONE }
        page.findViewById<View>(R.id.iiv_pishkhan_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun newspaperShowsItsPagesInTwoColumnsAndOpensTheViewerAtThePage() {
        val paper = open(NewsPaperActivity::class.java, "NAME" to "صفحه اول", "CLR" to "#1565C0", "ID" to "1")
        val left = paper.findViewById<RecyclerView>(R.id.rv_newspaper_left)
        val right = paper.findViewById<RecyclerView>(R.id.rv_newspaper_right)
        waitUntil { right.findViewHolderForAdapterPosition(0) != null }
        // Five pages: the left column takes the odd one.
        assertEquals(3, left.adapter!!.itemCount)
        assertEquals(2, right.adapter!!.itemCount)
        // Right row 0 is page index 3: the left column holds indices 0 to 2 and the right one
        // holds 3 and 4.
        right.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.base).performClick()
        val viewer = shadowOf(paper).nextStartedActivity
        assertEquals(PhotoViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals("3", viewer.getStringExtra("POS"))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val images = viewer.getSerializableExtra("IMAGES") as ArrayList<String>
        // Image URLs are numbered from 1, so index 3 is page 4 of newspaper 1.
        assertEquals(ApiClient.baseUrl + "img/newspaper/1/4", images[3])
    }

    @Test
    fun newsstandPhotoEntryOpensTheViewerWithItsImage() {
        startMain()
        // Row 2 is the photo entry; its intent carries one image, and the viewer opens on it.
        val intent = tap(newsstand(), 2)!!
        assertEquals(PhotoViewerActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(PhotoViewerActivity::class.java, intent).setup().get()
        val photos = viewer.findViewById<ViewPager>(R.id.vp_photoViewer)
        assertEquals(1, photos.adapter!!.count)
        assertEquals(0, photos.currentItem)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val image = (intent.getSerializableExtra("IMAGES") as ArrayList<String>)[0]
        // The image number may vary but must be 1 to 50 with nothing after it: [1-9] covers 1 to
        // 9, [1-4][0-9] covers 10 to 49, and 50 is listed alone.
        assertTrue(image, Regex(Regex.escape(ApiClient.baseUrl + "img/caricature/") + "([1-9]|[1-4][0-9]|50)").matches(image))
    }

    @Test
    fun footballTabListsFootballNews() {
        startMain()
        // The second-last tab is the football tab.
        pager.currentItem = Options.getIrTabsSize() - 2
        val rv = (tabs.getItem(pager.currentItem) as MainFragment).view!!.findViewById<RecyclerView>(R.id.rv_main_news)
        waitUntil { (rv.adapter as? NewsAdapter)?.list?.isNotEmpty() == true }
        // The expected list comes from the same request the tab makes, so the tab must show
        // exactly those items in server order.
        val expected = runBlocking {
            ApiClient.getClient().getNewsListAsync(Options.getNewsListUrl(Options.SortType.MOST_NEWS, "30", 1)).await().body()!!
        }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected.map { it.record_id }, (rv.adapter as NewsAdapter).list.map { it.record_id })
        // The search icon is hidden while this tab is shown.
        assertEquals(View.GONE, main.findViewById<View>(R.id.iiv_toolbar_search).visibility)
    }
}
