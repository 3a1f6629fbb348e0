/*
 * Robolectric tests of MainActivity's paged ads list, started through newIntent, newGroupIntent
 * and newFilteredIntent against TestServer with the Paper book cleared. rows reads the adapter's
 * private listItems by reflection and maps each item to its ad id or, for other rows, its class
 * name. This lets a whole list, including its loader, end, error and empty rows, be compared as
 * one string list. scrollUntil keeps scrolling to the last position, which makes the loader row
 * fetch the next page, until the expected row comes last. The error cases point ApiClient.baseUrl
 * at a missing path and then restore it.
 */
package co.pridevia.com.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.pridevia.com.fragments.SortFragment
import co.pridevia.com.models.Ad
import com.pridevia.news.R
import com.pridevia.news.TestServer
import com.pridevia.news.data.ApiClient
import com.pridevia.news.waitUntil
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ads list (co.pridevia.com MainActivity), started through its intents. */
@RunWith(RobolectricTestRunner::class)
class AdsListTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.use()
        Paper.book("com").destroy()
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun list(a: MainActivity) = a.findViewById<RecyclerView>(R.id.list)

    /** Ad rows by id, the other rows by their class name. */
    private fun rows(a: MainActivity): List<String> {
        val adapter = list(a).adapter as RecyclerMultiAdapter
        // The reflection depends on the adapter library's field name listItems, so renaming that
        // field breaks every rows call.
        val items = adapter.javaClass.getDeclaredField("listItems").apply { isAccessible = true }.get(adapter) as List<*>
        return items.map { if (it is Ad) it.id else it!!.javaClass.simpleName }
    }

    /** Scrolls to the last row (a loader row fetches the next page) until the list ends with [last]. */
    private fun scrollUntil(a: MainActivity, last: String) = waitUntil(60000) {
        // While more pages remain, itemCount - 1 is the loader row, and bringing it on screen
        // requests the next page.
        list(a).scrollToPosition(list(a).adapter!!.itemCount - 1)
        rows(a).lastOrNull() == last
    }

    @Test
    fun allAdsPageByPageToTheEndAndATapOpensTheAd() {
        val a = start(MainActivity.newIntent(context))
        scrollUntil(a, "ListEnd")
        // newest first, every ad once, three pages and the end row
        assertEquals((9024 downTo 9001).map { "$it" } + "ListEnd", rows(a))
        list(a).scrollToPosition(0)
        waitUntil { list(a).findViewHolderForAdapterPosition(0) != null }
        list(a).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clickable).performClick()
        // The tap starts AdActivity for a result and passes the tapped Ad under "item".
        val opened = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(AdActivity::class.java.name, opened.component!!.className)
        assertEquals("9024", opened.getParcelableExtra<Ad>("item")!!.id)
    }

    @Test
    fun aGroupSortedByDiscounts() {
        val a = start(MainActivity.newGroupIntent(context, "101", "-1"))
        scrollUntil(a, "ListEnd")
        // In TestServer's data, group 101 holds six ads, listed by id descending before any sort
        // is picked.
        assertEquals(listOf("9006", "9005", "9004", "9003", "9002", "9001", "ListEnd"), rows(a))
        SortFragment.newInstance(1).show(a.supportFragmentManager, "")
        // Idling lets the dialog's fragment transaction commit before the test looks the fragment
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val sort = a.supportFragmentManager.fragments.filterIsInstance<SortFragment>().single()
        // Tapping row 1 leaves AdListFragment's sort at 2, as asserted below.
        sort.list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clickable).performClick()
        // only the ads with a discount, the biggest first; 9001 is featured and has no badge colour
        scrollUntil(a, "ListEnd")
        assertEquals(listOf("9004", "9001", "ListEnd"), rows(a))
        assertEquals(2, (a.supportFragmentManager.findFragmentById(R.id.container) as co.pridevia.com.fragments.AdListFragment).sort)
    }

    @Test
    fun aSearchShowsTheErrorRowRetryThenEmpty() {
        val good = ApiClient.baseUrl
        // The extra path segment makes every request fail, so the first page fails and only the
        // error row shows.
        ApiClient.baseUrl = good + "gone/"
        val a = start(MainActivity.newFilteredIntent(context, null, null, "zzz"))
        waitUntil { rows(a) == listOf("ListError") }
        // The URL is restored before the retry, so the retry's request succeeds. The query zzz
        // then matches nothing, which gives the Empty row.
        ApiClient.baseUrl = good
        waitUntil { list(a).findViewHolderForAdapterPosition(0) != null }
        list(a).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.retry).performClick()
        waitUntil { rows(a) == listOf("Empty") }
        // The query becomes the action bar title, and it is still there after the error.
        assertEquals("zzz", a.supportActionBar!!.title)
    }

    @Test
    fun aPauseAndResumeLoadTheFirstPageOnceAndDropTheErrorRow() {
        // The 24 ids plus the end row: the list must hold each exactly once, whatever the pause
        // and resume did.
        val all = (9024 downTo 9001).map { "$it" } + "ListEnd"
        // paused before the page's request went out
        val paused = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(context)).setup()
        // A second resume must not load the first page again. A duplicate load would repeat ids in
        // the rows compared below.
        paused.pause().resume()
        scrollUntil(paused.get(), "ListEnd")
        assertEquals(all, rows(paused.get()))
        // paused after the page failed; the resume loads it again
        val good = ApiClient.baseUrl
        ApiClient.baseUrl = good + "gone/"
        val failed = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(context)).setup()
        waitUntil { rows(failed.get()) == listOf("ListError") }
        ApiClient.baseUrl = good
        // Resuming after the failure must retry the first page and drop the error row, so the list
        // ends with ListEnd and holds no ListError.
        failed.pause().resume()
        scrollUntil(failed.get(), "ListEnd")
        assertEquals(all, rows(failed.get()))
    }
}
