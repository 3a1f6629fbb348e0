/*
 * Exercises DetailActivity against TestServer: opening by one id, by a deep link, or by a list of
 * ids with a URL for further pages, edge swipes between articles, the article body in its WebView,
 * related news, comments with replies and paging, bookmarks, sharing, the reading-settings panel,
 * the first-article tip, the bottom banner and the sticky ad slot. The screen is one RecyclerView
 * whose row 0 is the article, followed by related news, a comment header and comment rows, told
 * apart by view type. open builds the activity and waitShown blocks until row 0 carries the wanted
 * id and its page has finished; row scrolls before returning a holder. setUp clears the default,
 * FAV, SEEN and AD books and turns off the first-article tip so every test starts alike.
 */
package com.pridevia.news

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.pridevia.news.adapter.DetailPageAdapter
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.model.AdConfig
import com.pridevia.news.data.model.news.NewsItemModel
import com.pridevia.news.ui.FavsActivity
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.photoViewer.PhotoViewerActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<DetailActivity>
    /**
     * These getters go through the controller on every access, so after a second open they follow
     * the newest activity.
     */
    private val activity get() = controller.get()
    private val rv get() = activity.findViewById<RecyclerView>(R.id.rv_detail_main)
    private val adapter get() = rv.adapter as DetailPageAdapter

    @After
    fun tearDown() = settleCalls()

    @Before
    fun setUp() {
        TestServer.use()
        for (book in listOf(Paper.book(), Paper.book("FAV"), Paper.book("SEEN"), Paper.book("AD"))) book.destroy()
        // Turned off so no tip overlay covers the screen; the tip test turns it back on.
        App.setFirstNews(false)
    }

    private fun byId(id: String) = Intent(context, DetailActivity::class.java).putExtra("ID", id)

    /**
     * Fetches a news list straight from the API, giving the expected data for the same server the
     * screen uses.
     */
    private fun list(url: String): ArrayList<NewsItemModel> = runBlocking { ApiClient.getClient().getNewsListAsync(url).await().body()!! }

    /** Starts the screen and waits until the article [id] is drawn and its page has loaded. */
    private fun open(intent: Intent, id: String) {
        controller = Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
        waitShown(id)
    }

    private fun row(position: Int): View {
        // Scrolling does not bind the holder at once, so the wait lets layout run until it exists.
        rv.scrollToPosition(position)
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun waitShown(id: String) {
        // tv_detail_code in row 0 holds the id of the article on screen.
        waitUntil { rv.adapter != null && rv.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<TextView>(R.id.tv_detail_code)?.text?.toString() == id }
        val web = row(0).findViewById<WebView>(R.id.webView)
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand before waiting
        // for the loading overlay to hide.
        shadowOf(web).webViewClient.onPageFinished(web, null)
        waitUntil { activity.findViewById<View>(R.id.cl_loading).visibility == View.GONE }
    }

    /** An edge swipe: from the right edge leftwards (next) or from the left edge rightwards. */
    private fun swipe(next: Boolean) {
        // Next goes from 95% to 30% of the width and previous from 5% to 70%; on a 1080-pixel
        // screen next runs from x=1026 to x=324. DOWN and UP share one time, so the gesture has
        // distance but no duration.
        val w = App.deviceWidth.toFloat()
        val (from, to) = if (next) w * 0.95f to w * 0.3f else w * 0.05f to w * 0.7f
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_UP to to))
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 200f, 0))
    }

    /** Comments load when their header row is drawn, below the related list. */
    private fun waitComments() {
        // More than three rows means related news arrived; drawing the last row brings in the
        // comments, and commentResponseReceives marks their answer.
        waitUntil { adapter.itemCount > 3 }
        row(adapter.itemCount - 1)
        waitUntil { adapter.commentResponseReceives }
    }

    /**
     * View types seen here: 2 for related news, 4 for a comment and 5 for a reply.
     */
    private fun rowTypes() = (0 until adapter.itemCount).map { rv.adapter!!.getItemViewType(it) }

    @Test
    fun listOpenSwipesThroughItsIdsAndFetchesTheNextPage() {
        val url = "news/service/special/20/1"
        val page1 = ArrayList(list(url).map { it.record_id!! })
        val page2 = list("news/service/special/20/2").map { it.record_id!! }
        // POS 8 opens page1[8], and one swipe next shows page1[9].
        open(Intent(context, DetailActivity::class.java).putStringArrayListExtra("IDS", page1).putExtra("POS", 8).putExtra("URL", url), page1[8])
        swipe(true)
        waitShown(page1[9])
        // The last loaded id was reached: the ids of page 2 arrive in the background.
        waitUntil { swipe(true); activity.findViewById<View>(R.id.cl_loading).visibility == View.VISIBLE }
        waitShown(page2[0])
        swipe(false)
        waitShown(page1[9])
        // With swiping turned off in the settings, the same list does not move.
        Options.isSwipeable = false
        open(Intent(context, DetailActivity::class.java).putStringArrayListExtra("IDS", page1).putExtra("POS", 8).putExtra("URL", url), page1[8])
        swipe(true)
        // The overlay staying GONE shows no move to another article began.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_loading).visibility)
    }

    @Test
    fun oneIdAndTheDeepLinkOpenTheirArticle() {
        ShadowLog.clear()
        open(byId("50003"), "50003")
        // Opening an article writes an EVENT log entry naming its id.
        assertTrue(ShadowLog.getLogsForTag("EVENT").any { it.msg == "NEWS_SEEN {id=50003}" })
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.news-site.example/fa/news/50004"))
        // The site's article link resolves to this activity, and the last path segment is the
        // article opened.
        assertEquals(DetailActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        open(link, "50004")
        // A single article does not swipe.
        swipe(true)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_loading).visibility)
    }

    @Test
    fun articleShowsHeaderAndBodyAndImageTapOpensTheViewer() {
        val item = list("news/service/special/20/1").first { it.record_id == "50002" }
        // One increase before opening is what the body's font-size of 16.0px reflects.
        Options.increaseFontSize()
        open(byId("50002"), "50002")
        val body = row(0)
        assertEquals(App.getCatName(item.cat_id!!), body.findViewById<TextView>(R.id.tv_detail_catName).text.toString())
        assertEquals(App.initDate(item.pdate), body.findViewById<TextView>(R.id.tv_detail_date).text.toString())
        assertEquals(App.initTime(item.pdate), body.findViewById<TextView>(R.id.tv_detail_time).text.toString())
        assertEquals(item.title, body.findViewById<TextView>(R.id.tv_detail_title).text.toString())
        assertTrue(body.findViewById<TextView>(R.id.tv_detail_views).text.toString().toInt() > 0)
        val web = shadowOf(body.findViewById<WebView>(R.id.webView))
        val image = item.nvimg!!
        // The body HTML hooks each image to showImage with its index.
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("src=\"$image\" onClick=\"showImage('0')\">"))
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("font-size: 16.0px"))
        (web.getJavascriptInterface("Android") as WebAppInterface).showImage("0")
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals("0", viewer.getStringExtra("POS"))
        // IMAGES lists the article's images and POS is the tapped index.
        assertEquals(arrayListOf(image), viewer.getSerializableExtra("IMAGES"))
    }

    @Test
    fun relatedNewsBookmarkShareAndOpen() {
        val related = list("news/related/50001")
        open(byId("50001"), "50001")
        waitUntil { adapter.itemCount > 5 }
        // Related rows are capped at 10.
        assertEquals(minOf(10, related.size), rowTypes().count { it == 2 })
        // Position 3 is the first related row.
        val first = row(3)
        assertEquals(related[0].title, first.findViewById<TextView>(R.id.tv_item_news_title).text.toString())
        first.findViewById<View>(R.id.iiv_item_news_fav).performClick()
        assertTrue(Options.containsInFavs(related[0].record_id!!))
        first.findViewById<View>(R.id.iiv_item_news_share).performClick()
        // The share chooser carries the actual share intent in EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Options.getShareText(related[0].record_id!!, related[0].title!!), share.getStringExtra(Intent.EXTRA_TEXT))
        first.findViewById<View>(R.id.cl_item_news).performClick()
        assertEquals(related[0].record_id, shadowOf(activity).nextStartedActivity.getStringExtra("ID"))
        // Opening a related article starts a new DetailActivity with its ID and finishes this one.
        assertTrue(activity.isFinishing)
    }

    /**
     * Fills the latest comment dialog; save also clicks the save control, which is what keeps the
     * name in Options.getUserName.
     */
    private fun sendComment(name: String, msg: String, save: Boolean) {
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.et_comment_dialog_name).setText(name)
        d.findViewById<EditText>(R.id.et_comment_dialog_msg).setText(msg)
        if (save) d.findViewById<View>(R.id.tv_comment_dialog_save).performClick()
        d.findViewById<View>(R.id.tv_comment_dialog_send).performClick()
    }

    @Test
    fun commentsWithRepliesAndSendingACommentAndAReply() {
        // Item 50002 has five comments, the newest-but-four with one reply.
        open(byId("50002"), "50002")
        waitComments()
        // Five comment rows, and the one reply after them.
        assertEquals(listOf(4, 4, 4, 4, 4, 5), rowTypes().filter { it == 4 || it == 5 })
        // Eight rows from the end is the comment header: six comment rows and the load-more row
        // follow it.
        val header = row(adapter.itemCount - 8)
        header.findViewById<View>(R.id.tv_detail_send_comment).performClick()
        sendComment("", "", false)
        assertEquals("لطفا متن نظرتان را وارد کنید", ShadowToast.getTextOfLatestToast())
        sendComment("رضا", "نظر تازه", true)
        waitUntil { ShadowToast.getTextOfLatestToast().startsWith("نظر شما با موفقیت") }
        assertEquals("رضا", Options.getUserName())
        // Position itemCount - 7 is still the first original comment, which becomes stored[1] once
        // the new comment is stored first.
        row(adapter.itemCount - 7).findViewById<View>(R.id.iiv_itemComment_reply).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_comment).text.startsWith("پاسخ به دیدگاه"))
        sendComment("رضا", "پاسخ تازه", false)
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        // Comments come back newest first, so the new comment is index 0 and the reply hangs under
        // index 1.
        val stored = runBlocking { ApiClient.getClient().getNewsCommentsAsync("comments/50002/1").await() }
        assertEquals("نظر تازه", stored[0].comment_message)
        assertEquals("پاسخ تازه", stored[1].childs!!.last().comment_message)
    }

    @Test
    fun loadMoreAppendsTheNextCommentPage() {
        // 50001 has no comments: twelve new ones make two pages.
        runBlocking { for (i in 1..12) ApiClient.getClient().addCommentAsync("comments/50001", "n$i", "m$i", null).await() }
        open(byId("50001"), "50001")
        waitComments()
        // The last row holds the load-more control.
        row(adapter.itemCount - 1).findViewById<View>(R.id.tv_loading_loadMore).performClick()
        waitUntil { adapter.isCommentsEnded }
        val last = row(adapter.itemCount - 2)
        // Comments are newest first, so after both pages the last comment row, just above the
        // footer, is m1.
        assertEquals("m1", last.findViewById<TextView>(R.id.tv_itemComment_msg).text.toString())
        assertEquals(12, rowTypes().count { it == 4 })
    }

    @Test
    fun bookmarkFromToolbarAndBodyAndShare() {
        open(byId("50005"), "50005")
        activity.findViewById<View>(R.id.iiv_toolbar_star).performClick()
        assertTrue(Options.containsInFavs("50005"))
        // This view appears only after the toolbar bookmark and opens FavsActivity.
        waitUntil { activity.findViewById<View>(R.id.button) != null }
        activity.findViewById<View>(R.id.button).performClick()
        assertEquals(FavsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The body star toggles the same bookmark off.
        row(0).findViewById<View>(R.id.tv_detail_star).performClick()
        assertFalse(Options.containsInFavs("50005"))
        activity.findViewById<View>(R.id.iiv_toolbar_share).performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/fa/news/50005"))
    }

    @Test
    fun readingSettingsPanel() {
        open(byId("50001"), "50001")
        val panel = { id: Int -> activity.findViewById<View>(id) }
        panel(R.id.iiv_toolbar_setting).performClick()
        // Ten increases stop at 22 and fourteen decreases stop at 10, so the size stays in that
        // range.
        repeat(10) { panel(R.id.tv_detail_increaseFontSize).performClick() }
        assertEquals(22f, Options.getFontSize())
        repeat(14) { panel(R.id.tv_detail_decreaseFontSize).performClick() }
        assertEquals(10f, Options.getFontSize())
        panel(R.id.ic_background_gray).performClick()
        assertEquals("#eeeeee", Options.getBackgroundColor())
        panel(R.id.tv_detail_changeFont).performClick()
        assertTrue(Options.getFontName().startsWith("iranyekan"))
        // Each option is clicked on a freshly built activity; black turns day mode off, and reset
        // restores day mode, size 14 and the iransans font.
        for (button in listOf(R.id.ic_background_black, R.id.tv_detail_reset)) {
            Robolectric.buildActivity(DetailActivity::class.java, byId("50001")).setup().get().apply {
                findViewById<View>(R.id.iiv_toolbar_setting).performClick()
                findViewById<View>(button).performClick()
            }
            if (button == R.id.ic_background_black) assertFalse(Options.isDayMode())
        }
        assertTrue(Options.isDayMode())
        assertEquals(14f, Options.getFontSize())
        assertTrue(Options.getFontName().startsWith("iransans"))
    }

    @Test
    fun firstArticleTipAndBottomBannerOpeningItsArticle() {
        App.setFirstNews(true)
        open(byId("50001"), "50001")
        waitUntil { activity.findViewById<View>(R.id.cl_swipe)?.visibility == View.VISIBLE }
        // Showing the tip once clears the first-article flag.
        assertFalse(Options.isFirstNewsShow())
        val banner = activity.findViewById<View>(R.id.iv_banner)
        // The banner becomes clickable only once its data has loaded.
        waitUntil { banner.hasOnClickListeners() }
        banner.performClick()
        val link = shadowOf(activity).nextStartedActivity
        // The banner opens the top article of the most-visited list.
        val top = list("most/special/visited?service_id=20&cat_id=0&page=1")[0].record_id!!
        assertEquals("http://news-site.example/fa/news/$top/", link.dataString)
        open(link, top)
    }

    @Test
    fun loadingLogosOfAnEarlierScreenStopTurningWhenAnotherShowsThem() {
        val earlier = ImageView(context)
        val later = ImageView(context)
        Options.showAnim(earlier, ImageView(context))
        Options.showAnim(later, ImageView(context))
        // After 300 ms of main-looper time only the logo shown last has turned, and the earlier
        // one is back at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Options.stopAnim(later, later)
        assertTrue(later.rotation != 0f)
        assertEquals(0f, earlier.rotation)
    }

    @Test
    fun stickyAdSlotAndNotificationDialogAtTheThirdCommentView() {
        // The view counter starts at 2 so this visit raises it to 3, and with notifications
        // disabled the notification dialog appears once comments have loaded.
        Options.setAdConfig(listOf(AdConfig(10, true, "tapsell")))
        Paper.book().write(Options.counter, 2)
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        open(byId("50002"), "50002")
        // No ad comes, so the slot stays hidden and the list keeps no gap for it.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_hamsan_top_sticky).visibility)
        // Without an ad the slot stays GONE and the list keeps no top padding.
        assertEquals(0, rv.paddingTop)
        waitComments()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textView41) != null }
        assertEquals(3, Paper.book().read(Options.counter, 0))
    }
}
