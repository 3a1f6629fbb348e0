/*
 * Tests the bookmarks screen: opening it from the main toolbar, its sort orders and their
 * persistence, per-row share, open and confirmed removal, and the clear dialog with its seen and
 * all options. setUp stores three bookmarks whose insertion order differs from their pdate order,
 * so every sort gives a distinct sequence. ids reads the adapter's favList directly, and row lays
 * the list out before taking a holder.
 */
package com.pridevia.news

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.adapter.FavsAdapter
import com.pridevia.news.data.model.news.FavModel
import com.pridevia.news.ui.FavsActivity
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.main.MainActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FavsActivityTest {

    @After
    fun tearDown() = settleCalls()

    @Before
    fun setUp() {
        TestServer.use()
        Paper.book().destroy()
        Paper.book("FAV").destroy()
        Paper.book("SEEN").destroy()
        // Bookmarked in the order b, a, c; pdate order is a < b < c.
        Options.putInFavs(FavModel("b", "B", "20240102100000", 1000))
        Options.putInFavs(FavModel("a", "A", "20240101100000", 2000))
        Options.putInFavs(FavModel("c", "C", "20240103100000", 3000))
    }

    private fun start(): FavsActivity = Robolectric.buildActivity(FavsActivity::class.java).setup().get()

    private fun ids(activity: FavsActivity) =
        (activity.findViewById<RecyclerView>(R.id.rv_favs).adapter as FavsAdapter).favList.map { it.record_id }

    private fun row(activity: FavsActivity, position: Int): View {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_favs)
        // A zero spec is MeasureSpec.UNSPECIFIED; the layout at 1000 by 2000 pixels binds the
        // three rows.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 2000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun toolbarIconOpensFavsSortedAndSortIsKept() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iiv_toolbar_fav).performClick()
        assertEquals(FavsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val activity = start()
        assertEquals(listOf("c", "a", "b"), ids(activity)) // latest bookmarked first
        activity.findViewById<View>(R.id.iiv_toolbar_sort).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Choosing oldest sorts by pdate ascending, giving a, b, c, and closes the popup.
        popup.contentView.findViewById<TextView>(R.id.tv_sort_old).performClick()
        assertEquals(listOf("a", "b", "c"), ids(activity))
        assertFalse(popup.isShowing)
        // Kept across starts.
        assertEquals(listOf("a", "b", "c"), ids(start()))
        // favSortType 1 sorts by pdate descending, giving c, b, a.
        Options.favSortType = 1
        assertEquals(listOf("c", "b", "a"), ids(start()))
    }

    @Test
    fun unbookmarkAfterConfirmShareAndOpen() {
        val activity = start()
        row(activity, 0).findViewById<View>(R.id.iiv_item_news_share).performClick()
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        row(activity, 1).findViewById<View>(R.id.cl_item_news).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        // The whole shown list and the tapped position go to DetailActivity, so the article screen
        // receives every bookmark id.
        assertEquals(listOf("c", "a", "b"), opened.getStringArrayListExtra("IDS"))
        assertEquals(1, opened.getIntExtra("POS", -1))

        row(activity, 1).findViewById<View>(R.id.iiv_item_news_fav).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Dismissing the confirmation keeps the bookmark.
        dialog.findViewById<View>(R.id.tv_unfav_dismiss).performClick()
        assertEquals(listOf("c", "a", "b"), ids(activity))
        row(activity, 1).findViewById<View>(R.id.iiv_item_news_fav).performClick()
        // Confirming removes a from the list and from storage.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_unfav_ok).performClick()
        assertEquals(listOf("c", "b"), ids(activity))
        assertFalse(Options.containsInFavs("a"))
    }

    @Test
    fun clearSeenThenAllShowsNoItemText() {
        // Only a is seen, so clearing seen bookmarks leaves c and b on screen and in storage.
        Options.putToSeenList("a")
        val activity = start()
        activity.findViewById<View>(R.id.iiv_toolbar_delete).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.rb_seen).isChecked = true
        dialog.findViewById<View>(R.id.tv_dialogClear_ok).performClick()
        assertEquals(listOf("c", "b"), ids(activity))
        assertEquals(listOf("b", "c"), Options.getFavList().map { it.record_id!! }.sorted())

        activity.findViewById<View>(R.id.iiv_toolbar_delete).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.rb_all).isChecked = true
        // Clearing all shows the no-item text and hides the delete icon.
        dialog.findViewById<View>(R.id.tv_dialogClear_ok).performClick()
        assertEquals(0, Options.getFavList().size)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_favs_noItem).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iiv_toolbar_delete).visibility)
    }
}
