/*
 * Robolectric tests for activities.DetailActivity, opened from id intents or list intents against
 * the stub server. Helpers read the server's raw JSON through URL.readText, so titles, ids and row
 * counts are worked out apart from the app's own parsing. Some tests add a RequestQueue event
 * listener that changes ApiClient.baseUrl, or pauses the activity, the moment a given request is
 * queued. The listener is removed in finally so the shared queue is left without it. stored()
 * writes entries into the Volley cache under an address that does not answer, which lets a test
 * see what the screen shows from stored answers.
 */
package com.pridevia.news

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import co.pridevia.com.activities.AdActivity
import co.pridevia.com.activities.FormActivity
import org.robolectric.RuntimeEnvironment
import com.android.volley.Cache
import com.android.volley.RequestQueue
import com.google.gson.JsonParser
import com.pridevia.news.activities.DetailActivity
import com.pridevia.news.data.ApiClient
import com.pridevia.news.fragments.NewsFragment
import com.pridevia.news.helpers.FavoriteStore
import com.pridevia.news.models.LoadRequest
import com.pridevia.news.models.News
import com.pridevia.news.views.NewsBodyItem
import com.mikepenz.fastadapter.AbstractAdapter
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.net.URL
import java.time.Duration

/** The old Java version's detail screen (activities.DetailActivity), from its own intents. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [34])
class OldDetailActivityTest {

    @Before
    fun setUp() {
        TestServer.use()
        // Both Paper books are cleared so that favourites and read records from an earlier test do
        // not carry over.
        Paper.book("activeandroid").destroy()
        Paper.book("old_reads").destroy()
    }

    /**
     * Builds an address on the shared TestServer. The tests read it directly, bypassing the app's
     * client.
     */
    private fun url(path: String) = URL(TestServer.server.baseUrl() + path)

    /** The newest news of all services, as the old list request returns them. */
    private fun newest(page: Int = 1) = JsonParser().parse(url("old/list/20/0/0/$page").readText()).asJsonArray

    /**
     * setup() runs create, start and resume; loading continues after it returns.
     */
    private fun start(intent: Intent): ActivityController<DetailActivity> =
        Robolectric.buildActivity(DetailActivity::class.java, intent).setup()

    /**
     * The default id is fetched from the server at each call that leaves it out.
     */
    private fun byId(id: String = newest()[0].asJsonObject["record_id"].asString) =
        start(DetailActivity.createIdIntent(RuntimeEnvironment.getApplication(), id))

    /** The article list of the page shown, once its body row is bound. */
    private fun articleList(activity: DetailActivity): RecyclerView {
        // The body row is bound once a news_title exists inside the list. Until then the list may
        // be missing or hold only other rows.
        waitUntil { activity.findViewById<RecyclerView>(R.id.list)?.findViewById<TextView>(R.id.news_title) != null }
        return activity.findViewById(R.id.list)
    }

    /**
     * Only the rows currently attached to the list, not every adapter position.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** The news of the newest list whose id is [id], as the old lists hand it to the screen. */
    private fun news(id: String) = RequestManager.parse(url("old/list/20/0/0/1").readBytes(), Array<News>::class.java).first { it.id == id }

    /** Stores the answer of [path] as if it had been fetched from [base] on an earlier visit. */
    private fun stored(base: String, path: String, from: String = path) {
        val cache = RequestManager.getInstance().requestQueue.cache
        // A Volley cache must be initialized before entries are put into it, so stored answers are
        // seen by the first request.
        cache.initialize()
        // The key is base plus path, while the data can come from another path, such as the
        // article with ?view=0 in the offline test.
        cache.put(base + path, Cache.Entry().apply { data = url(from).readBytes() })
    }

    @Test
    fun opensByIdWithBodyRelatedAndComments() {
        val first = newest()[0].asJsonObject
        val activity = byId(first["record_id"].asString).get()
        // The wait accepts either outcome, so a failed load ends as an assertion on retryLayout
        // rather than a timeout.
        waitUntil { activity.viewPager.adapter != null || activity.retryLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.retryLayout.visibility)
        assertEquals(View.GONE, activity.loadingLayout.visibility)
        assertEquals(first["title"].asString, articleList(activity).findViewById<TextView>(R.id.news_title).text.toString())
    }

    @Test
    fun idLaunchFailureShowsRetryAndRetryLoads() {
        ApiClient.baseUrl = "http://127.0.0.1:1/" // nothing listens there
        val activity = byId(newest()[0].asJsonObject["record_id"].asString).get()
        waitUntil { activity.retryLayout.visibility == View.VISIBLE }
        TestServer.use()
        activity.findViewById<View>(R.id.retryButton).performClick()
        // The retry layout hides as soon as the button is clicked, before the new request has
        // finished.
        assertEquals(View.GONE, activity.retryLayout.visibility)
        waitUntil { activity.viewPager.adapter != null }
        assertEquals(View.GONE, activity.retryLayout.visibility)
        articleList(activity)
    }

    @Test
    fun listLaunchSwipesAndTheLoaderPageFetchesTheNextPage() {
        val page1 = RequestManager.parse(url("old/list/20/0/0/1").readBytes(), Array<News>::class.java)
        // The intent opens the list on item 1, with a LoadRequest for page 2 behind the last item.
        val intent = DetailActivity.createNewsIntent(RuntimeEnvironment.getApplication(), ArrayList(page1.toList()), 1, LoadRequest("20", "0", 0, 2))
        val activity = start(intent).get()
        val pager = activity.viewPager
        assertEquals(page1.size + 1, pager.adapter!!.count) // the items, then the loader page
        assertEquals(page1[1].title, articleList(activity).findViewById<TextView>(R.id.news_title).text.toString())
        pager.currentItem = 2 // a swipe to the next article
        // instantiateItem returns the fragment the pager already holds at that position, so its
        // view can be read.
        waitUntil { (pager.adapter!!.instantiateItem(pager, 2) as NewsFragment).view?.findViewById<TextView>(R.id.news_title) != null }
        assertEquals(page1[2].title, (pager.adapter!!.instantiateItem(pager, 2) as NewsFragment).view!!.findViewById<TextView>(R.id.news_title).text.toString())
        pager.currentItem = page1.size // the loader page asks for page 2
        waitUntil { pager.adapter!!.count > page1.size + 1 }
        val page2 = newest(2)
        assertEquals(page1.size + page2.size() + 1, pager.adapter!!.count)
        val firstOfPage2 = pager.adapter!!.instantiateItem(pager, page1.size) as NewsFragment
        // Position page1.size, once the loader page, now holds page 2's first news, as read from
        // the fragment's "item" argument.
        assertEquals(page2[0].asJsonObject["record_id"].asString, firstOfPage2.arguments!!.getParcelable<News>("item")!!.id)
    }

    @Test
    fun serverErrorsOfAnArticleAndOfItsCommentsShowRetry() {
        // The first newest article whose first comments page is not an empty array.
        val id = newest().map { it.asJsonObject["record_id"].asString }.first { url("comments/$it/1").readText() != "[]" }
        // Changing the id to one the server has no article for makes page 0 show its retry layout.
        val missing = news(id).apply { record_id = "999999" }
        val activity = start(DetailActivity.createNewsIntent(RuntimeEnvironment.getApplication(), arrayListOf(missing), 0, null)).get()
        val page = activity.viewPager.adapter!!.instantiateItem(activity.viewPager, 0) as NewsFragment
        waitUntil(10000) { page.retryLayout.visibility == View.VISIBLE }

        // the article loads, then its comments are asked for at a path the server lacks: a retry
        // row, whose button loads them once the server answers again
        val queue = RequestManager.getInstance().requestQueue
        // The article request is already built when it is queued, so it still reaches the server.
        // Requests made after it, such as the comments, use the changed base URL, and the server
        // has nothing under that path.
        val listener = RequestQueue.RequestEventListener { request, event ->
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.url.contains("old/news/$id")) ApiClient.baseUrl = TestServer.server.baseUrl() + "gone/"
        }
        queue.addRequestEventListener(listener)
        val list = try {
            articleList(byId(id).get())
        } finally {
            queue.removeRequestEventListener(listener)
        }
        val adapter = list.adapter!!
        fun position(type: Int) = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == type }
        list.scrollToPosition(adapter.itemCount - 1)
        waitUntil(10000) { position(R.id.adapter_error_item) != null }
        // The server is restored before the retry button is pressed, so the comments load this
        // time.
        TestServer.use()
        list.scrollToPosition(position(R.id.adapter_error_item)!!)
        waitUntil { list.findViewHolderForAdapterPosition(position(R.id.adapter_error_item)!!) != null }
        list.findViewHolderForAdapterPosition(position(R.id.adapter_error_item)!!)!!.itemView.findViewById<View>(R.id.button).performClick()
        waitUntil { position(R.id.adapter_comment_item) != null }
    }

    @Test
    fun offlineTheStoredArticleAndCommentsKeepTheCommentsHeading() {
        val id = newest().map { it.asJsonObject["record_id"].asString }.first { url("comments/$it/1").readText() != "[]" }
        val article = news(id)
        val offline = "http://127.0.0.1:1/" // nothing listens there
        // The article is stored from its ?view=0 path but under the plain path the screen asks
        // for.
        stored(offline, "old/news/$id", "old/news/$id?view=0")
        stored(offline, "comments/$id/1")
        ApiClient.baseUrl = offline
        val activity = start(DetailActivity.createNewsIntent(RuntimeEnvironment.getApplication(), arrayListOf(article), 0, null)).get()
        val list = articleList(activity)
        val adapter = list.adapter!!
        fun count(type: Int) = (0 until adapter.itemCount).count { adapter.getItemViewType(it) == type }
        list.scrollToPosition(adapter.itemCount - 1)
        val comments = JsonParser().parse(url("comments/$id/1").readText()).asJsonArray
        waitUntil { count(R.id.adapter_comment_item) > 0 }
        // After another second of main-looper time the count is checked again, so comment rows
        // added twice would show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One row per comment plus one per reply: for example, two comments with three replies in
        // all give 5 rows.
        assertEquals(comments.sumOf { 1 + it.asJsonObject["childs"].asJsonArray.size() }, count(R.id.adapter_comment_item))
        // the related heading when there are related news, and the comments heading
        val related = JsonParser().parse(url("news/related/$id").readText()).asJsonArray.size() > 0
        // Two text rows when related news exist (the related heading and the comments heading),
        // one otherwise.
        assertEquals(if (related) 2 else 1, count(R.id.adapter_text_item))
    }

    @Test
    fun bodyLinksOpenNewsByRelativeLinkAndAFailedVideoDownloadIsReported() {
        val ids = newest().map { it.asJsonObject["record_id"].asString }
        val activity = byId(ids[0]).get()
        val body = (articleList(activity).adapter as AbstractAdapter<*>).getItem(0) as NewsBodyItem
        // A relative /fa/news/ link with an id opens that news by its id extra.
        body.onLinkClick("/fa/news/" + ids[1] + "/title")
        assertEquals(ids[1], shadowOf(activity).nextStartedActivity.getStringExtra("id"))
        body.onLinkClick("https://example.org/fa/news/") // the news section, no id: a web link
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        body.onLinkClick(TestServer.server.baseUrl() + "video-missing/clip.mp4")
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 of the link options dialog is the download; the missing video makes the download
        // fail.
        options.listView.performItemClick(null, 1, 1) // download
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        waitUntil(10000) { !progress.isShowing }
        // Once the progress dialog closes, the latest toast must carry the video download text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("دانلود فیلم"))
    }

    @Test
    fun headerOnScrollFavouriteShareAndDisplaySettings() {
        val first = newest()[0].asJsonObject
        val activity = byId(first["record_id"].asString).get()
        val list = articleList(activity)
        assertEquals(View.VISIBLE, activity.categoryLayout.visibility)
        // An 800 px scroll moves the body header away, so the title bar with the article title
        // takes its place.
        list.scrollBy(0, 800)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.titleLayout.visibility)
        assertEquals(first["title"].asString, activity.titleText.text.toString())
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()

        // favourite, kept in the store; share sends the article's text
        shadowOf(activity).clickMenuItem(R.id.fav)
        assertTrue(FavoriteStore.isFavorite(first["record_id"].asString))
        shadowOf(activity).clickMenuItem(R.id.share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(first["title"].asString))

        // the display settings: sepia page, larger text, screen kept on
        val body = list.findViewById<TextView>(R.id.news_body)
        // The body's text size before the settings change, in pixels, kept to compare against
        // afterwards.
        val size = body.textSize
        shadowOf(activity).clickMenuItem(R.id.settings)
        activity.displaySettings.backgroundColor.check(R.id.sepia_background)
        activity.displaySettings.backgroundColor.rootView.findViewById<View>(R.id.increase_font_size).performClick()
        activity.displaySettings.keep_on_screen.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.parseColor("#f8edce"), list.findViewById<CardView>(R.id.bodyCard).cardBackgroundColor.defaultColor)
        assertTrue(list.findViewById<TextView>(R.id.news_body).textSize > size)
        // The keep-on switch must set FLAG_KEEP_SCREEN_ON on the window.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun sendsACommentAndOpensRelatedNews() {
        val id = newest()[0].asJsonObject["record_id"].asString
        val activity = byId(id).get()
        val list = articleList(activity)
        // a related row opens that news in another detail screen
        list.scrollToPosition(2) // after the body and the related heading
        // Related rows are marked by the id clickable; scrolling to position 2 brings them into
        // the attached rows.
        waitUntil { rows(list).any { it.id == R.id.clickable } }
        val related = rows(list).first { it.id == R.id.clickable }
        val title = related.findViewById<TextView>(R.id.item_title).text.toString()
        related.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        // The recorded intent is run as a second screen, which must show the related row's title.
        val other = start(next).get()
        assertEquals(title, articleList(other).findViewById<TextView>(R.id.news_title).text.toString())

        // the comments heading's button opens SendCommentDialog; the comment is stored
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The comments heading's button is found by a shown buttonText, since hidden rows can hold
        // the same view.
        waitUntil { rows(list).any { it.findViewById<View>(R.id.buttonText)?.isShown == true } }
        rows(list).first { it.findViewById<View>(R.id.buttonText)?.isShown == true }.findViewById<View>(R.id.button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.comment_name)!!.setText("Test reader")
        dialog.findViewById<EditText>(R.id.comment_message)!!.setText("A comment from the old detail screen")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { !dialog.isShowing }
        // The sent comment is read back from the server's first comments page.
        assertTrue(url("comments/$id/1").readText().contains("A comment from the old detail screen"))
    }

    @Test
    fun commentsStillLoadAfterAPauseWhileTheyWereRequested() {
        // an article with comments; the screen is paused and resumed as its comments are requested
        val id = newest().map { it.asJsonObject["record_id"].asString }.first { url("comments/$it/1").readText() != "[]" }
        lateinit var controller: ActivityController<DetailActivity>
        // Starts at -1 so the listener acts only once. It records the item count at the moment the
        // comments request is queued.
        var count = -1
        val queue = RequestManager.getInstance().requestQueue
        val listener = RequestQueue.RequestEventListener { request, event ->
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && count < 0 && request.url.endsWith("comments/$id/1")) {
                count = controller.get().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount
                // The pause and resume happen while the comments request is still pending.
                controller.pause().resume()
            }
        }
        queue.addRequestEventListener(listener)
        try {
            controller = Robolectric.buildActivity(DetailActivity::class.java, DetailActivity.createIdIntent(RuntimeEnvironment.getApplication(), id))
            controller.setup()
            val list = articleList(controller.get())
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            // the comments and their replies, once each, then a paging row again
            val comments = JsonParser().parse(url("comments/$id/1").readText()).asJsonArray
            val rows = comments.sumOf { 1 + it.asJsonObject["childs"].asJsonArray.size() }
            // The final count must equal the earlier count plus one row per comment and reply, so
            // rows lost or added twice across the pause both fail.
            waitUntil { count > 0 && list.adapter!!.itemCount == count + rows }
            // Another second of main-looper time must leave the count unchanged.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(count + rows, list.adapter!!.itemCount)
        } finally {
            queue.removeRequestEventListener(listener)
        }
    }

    @Test
    fun bannerReloadsEvery30SecondsAndRoutesByType() {
        val activity = byId().get()
        val routes = mutableSetOf<String>()
        repeat(4) {
            waitUntil { activity.banner_layout.visibility == View.VISIBLE }
            val shown = activity.bannerImageView.drawable
            activity.bannerImageView.performClick()
            val started = shadowOf(activity).nextStartedActivity
            // A started activity records its class name; a web banner records its ACTION_VIEW
            // action.
            routes += started.component?.className ?: started.action!!
            // Moving the main-looper clock on by 30 seconds triggers the next banner load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            // Compared by identity, since the next banner must bring a new drawable object.
            waitUntil { activity.bannerImageView.drawable.let { it != null && it !== shown } } // the next banner's image
        }
        // The four rounds must reach four different routes; the order does not matter.
        assertEquals(setOf(AdActivity::class.java.name, DetailActivity::class.java.name, Intent.ACTION_VIEW, FormActivity::class.java.name), routes)
    }
}
