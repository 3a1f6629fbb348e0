/*
 * Robolectric tests of NavActivity's named screens, each started from createIntent with a name:
 * recent, fav, about, options, contact, and an unknown name that finishes at once. Before each
 * start, state is stored through FavoritesManager in the cleared Paper book, so the lists show
 * exactly the seeded ads. rows reads the adapter's private listItems by reflection, turning ads
 * into their titles and the Empty row into "empty". search types into the toolbar's SearchView
 * without submitting, and the list filters right away, as the assertions after each call show.
 */
package co.pridevia.com.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.pridevia.com.data.FavoritesManager
import co.pridevia.com.fragments.AboutFragment
import co.pridevia.com.fragments.ConfirmDialog
import co.pridevia.com.fragments.ContactUsFragment
import co.pridevia.com.fragments.RecentListFragment
import co.pridevia.com.models.Ad
import co.pridevia.com.models.Empty
import com.pridevia.news.R
import com.pridevia.news.TestServer
import com.pridevia.news.data.ApiClient
import com.pridevia.news.waitUntil
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** NavActivity's screens, each from NavActivity.createIntent with its name. */
@RunWith(RobolectricTestRunner::class)
class NavActivityTest {

    @Before
    fun setUp() {
        TestServer.use()
        Paper.book("com").destroy()
    }

    private fun start(name: String) =
        Robolectric.buildActivity(NavActivity::class.java, NavActivity.createIntent(RuntimeEnvironment.getApplication(), name))
            .setup().get()

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.list)

    /** The rows' items: Ad titles, or "empty" for the Empty row. */
    private fun rows(a: Activity): List<String> {
        val adapter = list(a).adapter as io.nlopez.smartadapters.adapters.RecyclerMultiAdapter
        val field = adapter.javaClass.getDeclaredField("listItems").apply { isAccessible = true }
        // Other items fall back to toString, so an unexpected row shows up in a failure message
        // instead of being dropped.
        return (field.get(adapter) as List<*>).map { if (it is Ad) it.title else if (it is Empty) "empty" else "$it" }
    }

    private fun search(a: NavActivity, text: String) {
        val item = a.toolbar.menu.findItem(R.id.search)
        (item.actionView as SearchView).setQuery(text, false)
    }

    @Test
    fun recentAdsSearchAndDeleteHistory() {
        // 9003 is viewed before 9002, so 9002 is the latest and must come first.
        FavoritesManager.markViewed("9003")
        FavoritesManager.markViewed("9002")
        val a = start("recent")
        // The rows arrive after the start returns, so the test polls until both are present.
        waitUntil { rows(a).size == 2 }
        // the last viewed first
        assertEquals(listOf("رستوران دریایی مروارید", "کافه کتاب"), rows(a))
        search(a, "کافه")
        assertEquals(listOf("کافه کتاب"), rows(a))
        // delete the history after the confirm dialog
        val fragment = a.supportFragmentManager.findFragmentById(R.id.container) as RecentListFragment
        // The menu action goes straight to the fragment. The confirm dialog is a child fragment of
        // it and is shown once the looper idles.
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.delete))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single().dialog as AlertDialog
        // Confirming clears the viewed ids in storage and leaves only the Empty row.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("empty"), rows(a))
        assertTrue(FavoritesManager.getAdIds().isEmpty())
        // the deleted ads do not come back with the next search
        search(a, "")
        assertEquals(listOf("empty"), rows(a))
    }

    @Test
    fun favouritesDropAnAdUnfavouritedOnItsScreen() {
        // 9005 is added before 9002, and the list shows 9005's title first, so favourites keep the
        // order in which they were added.
        FavoritesManager.addFavorite("9005")
        FavoritesManager.addFavorite("9002")
        val a = start("fav")
        waitUntil { rows(a).size == 2 }
        assertEquals(listOf("ساندویچ‌سرای آفتاب", "رستوران دریایی مروارید"), rows(a))
        search(a, "رستوران")
        assertEquals(listOf("رستوران دریایی مروارید"), rows(a))
        // a tap opens the ad; it is unfavourited there
        waitUntil { list(a).findViewHolderForAdapterPosition(0) != null }
        list(a).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clickable).performClick()
        val opened = shadowOf(a).nextStartedActivityForResult
        assertEquals(AdActivity::class.java.name, opened.intent.component!!.className)
        assertEquals("9002", opened.intent.getParcelableExtra<Ad>("item")!!.id)
        // The toggle on the ad screen is done straight in FavoritesManager, and then the ad
        // screen's RESULT_OK is delivered to the list.
        FavoritesManager.removeFavorite("9002")
        shadowOf(a).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
        assertEquals(listOf("empty"), rows(a))
        search(a, "")
        // Clearing the query shows only 9005, so the removal reached the unfiltered list as well,
        // not just the filtered view.
        assertEquals(listOf("ساندویچ‌سرای آفتاب"), rows(a))
    }

    @Test
    fun listsShownAgainFromTheBackStackHoldEachAdOnce() {
        FavoritesManager.markViewed("9002")
        FavoritesManager.addFavorite("9002")
        // Both lists run the same check: a view rebuilt from the back stack must not add the ads
        // again to the items the fragment kept.
        for (name in listOf("recent", "fav")) {
            val a = start(name)
            waitUntil { rows(a).size == 1 }
            // another screen over the list, then Back makes the list's view again
            a.supportFragmentManager.beginTransaction().replace(R.id.container, Fragment()).addToBackStack(null).commit()
            shadowOf(Looper.getMainLooper()).idle()
            a.supportFragmentManager.popBackStackImmediate()
            waitUntil { rows(a).size == 1 }
            search(a, "رستوران")
            // The search gives one row, not two; a doubled load would show the title twice.
            assertEquals(listOf("رستوران دریایی مروارید"), rows(a))
        }
    }

    @Test
    fun aboutWithRetryOptionsContactAndUnknownNames() {
        val good = ApiClient.baseUrl
        // The about request fails and shows the retry layout, while the version line still appears
        // because it doesn't depend on the server.
        ApiClient.baseUrl = good + "gone/"
        val about = start("about")
        val retry = about.findViewById<View>(R.id.detail_retry_layout)
        waitUntil { retry.visibility == View.VISIBLE }
        assertEquals("نسخه : ۱.۰", about.findViewById<TextView>(R.id.version).text.toString())
        ApiClient.baseUrl = good
        // After the URL is restored, the retry fetches the about text.
        about.findViewById<View>(R.id.detail_retry).performClick()
        waitUntil { about.findViewById<TextView>(R.id.text).text.contains("Business directory") }
        assertTrue(about.supportFragmentManager.findFragmentById(R.id.container) is AboutFragment)

        // options: the text sizes, then the regions from the stand-in; choices are kept
        val options = start("options")
        // 4 text-size rows plus 5 region rows gives 9 in all. Position 2 falls among the sizes and
        // position 5 among the regions.
        waitUntil { rows(options).size == 4 + 5 }
        waitUntil { list(options).findViewHolderForAdapterPosition(2) != null }
        list(options).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.clickable).performClick()
        // Size row 2 stores an extra text size of 2, and region row 5 stores region "2". Both are
        // read back from FavoritesManager.
        assertEquals(2, FavoritesManager.getExtraTextSize())
        list(options).findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.clickable).performClick()
        assertEquals("2", FavoritesManager.getRegion())

        val contact = start("contact")
        assertTrue(contact.supportFragmentManager.findFragmentById(R.id.container) is ContactUsFragment)
        waitUntil { contact.findViewById<TextView>(R.id.email).text.isNotEmpty() }
        // An unknown name finishes the activity during setup.
        assertTrue(start("nothing").isFinishing)
    }

    @Test
    fun contactExplainsTheCallPermissionBeforeAskingForIt() {
        val app = RuntimeEnvironment.getApplication()
        // Setting the rationale to true makes the explanation dialog show before any permission
        // request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true)
        val a = start("contact")
        val tell = a.findViewById<TextView>(R.id.tell_ads)
        waitUntil { tell.text.isNotEmpty() }
        tell.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Permiso's rationale dialog first; its button goes on to the system's request
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(rationale.findViewById<TextView>(android.R.id.message)!!.text.startsWith("برای برقراری تماس"))
        // Nothing has been requested yet; the system request must wait for the rationale's button.
        assertTrue(shadowOf(a).lastRequestedPermission == null)
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions.single())
        // The grant is delivered by hand because the shadow only records the request. Once
        // granted, the call starts with the contact's number.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("tel:02188000001", shadowOf(a).nextStartedActivity.data.toString())
    }
}
