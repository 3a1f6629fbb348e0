/*
 * Drives the business screens against TestServer: the categories tab of the main screen with its
 * sub-category dialog, and ComListActivity with paging, discount, category and location filters,
 * keyword search, failure retry and the near-me sort. Every list check fetches all pages straight
 * from the API with served and compares them with the titles the RecyclerView binds through
 * shownTitles, so the expected data comes from the same server as the screen. setUp wipes Paper
 * storage and stores the business categories before any screen starts, because the tab and the
 * category dialog read them from Options. tearDown calls settleCalls after every test.
 */
package com.pridevia.news

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pridevia.news.adapter.MainViewPagerAdapter
import com.pridevia.news.com.mvp.list.ComListActivity
import com.pridevia.news.data.ApiClient
import com.pridevia.news.ui.main.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BusinessTest {

    @After
    fun tearDown() = settleCalls()

    @Before
    fun setUp() {
        TestServer.use()
        // Destroying the default book drops whatever an earlier test stored, so filters and
        // category lists start from server data only.
        Paper.book().destroy()
        // Stored at start by the main screen.
        Options.setComCategories(runBlocking { ApiClient.getClient().getAppDataAsync().await() }.com)
    }

    /**
     * Builds ComListActivity through setup with the extras it reads; ID is the category id, where
     * 0 is the search over every business, and KEYWORD may be null.
     */
    private fun comList(id: String, keyword: String? = null): ComListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ComListActivity::class.java)
            .putExtra("ID", id).putExtra("NAME", "نام").putExtra("KEYWORD", keyword)
        return Robolectric.buildActivity(ComListActivity::class.java, intent).setup().get()
    }

    /** Every ad the stand-in gives for the query, all pages. */
    private fun served(catId: String, query: String): List<String?> = runBlocking {
        // Pages start at 1 and stop after the first empty page, so with 25 ads in pages of 20 it
        // asks for pages 1, 2 and 3 and returns 25 titles.
        val titles = ArrayList<String?>()
        var page = 1
        do {
            // The query is appended raw after the question mark, so callers pass parameters
            // already joined with ampersands; body()!! fails the test when the body is null.
            val ads = ApiClient.getClient().getComAdsListAsync("com/ads/$catId/${page++}?$query").await().body()!!
            titles.addAll(ads.map { it.title })
        } while (ads.isNotEmpty())
        titles
    }

    /** The titles the list shows once every page has loaded (a tall list binds the loading row). */
    private fun shownTitles(activity: ComListActivity, count: Int): List<String?> {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_comList)
        // 1 shl 30 is MeasureSpec.EXACTLY, so the list is measured at exactly 1000 by 60000
        // pixels, tall enough for every row of a long list to bind.
        fun layout() = rv.apply { measure(1000 or (1 shl 30), 60000 or (1 shl 30)); layout(0, 0, 1000, 60000) }
        // The adapter keeps one row past the ads, so count + 1 items with the loading animation
        // gone means the last page has been appended.
        waitUntil { layout().adapter?.itemCount == count + 1 && activity.findViewById<View>(R.id.anim_loading).visibility == View.GONE }
        // Laying out again after the wait gives holders to the rows the final page added.
        layout()
        // A position with no bound holder yields null, which fails the comparison with served
        // instead of throwing.
        return (0 until count).map {
            rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_comAd_title)?.text?.toString()
        }
    }

    @Test
    fun businessTabShowsCategoriesAndOpensSubCategoryList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab's views are only read once the splash view is gone.
        waitUntil { main.findViewById<View>(R.id.cl_splash).visibility == View.GONE }
        val pager = main.findViewById<ViewPager>(R.id.vp_main)
        pager.currentItem = 0
        val rv = (pager.adapter as MainViewPagerAdapter).getItem(0).view!!.findViewById<RecyclerView>(R.id.recyclerView)
        val cats = Options.getComCatList()
        // The tab shows the categories with the first and third swapped, so the expected list is
        // reordered the same way before names are compared.
        java.util.Collections.swap(cats, 0, 2)
        assertEquals(cats.size, rv.adapter!!.itemCount)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(cats[0].name, first.findViewById<TextView>(R.id.tv_comCat).text.toString())

        first.findViewById<View>(R.id.cl_comCat).performClick()
        // Clicking a category opens a dialog listing its group; clicking an entry closes it and
        // starts ComListActivity with that entry's ID and NAME.
        val dialog = ShadowDialog.getLatestDialog()
        val subs = dialog.findViewById<RecyclerView>(R.id.rv_catDialog_subCats)
        // Position 1 is waited for because the second sub-category is the one clicked.
        waitUntil { subs.findViewHolderForAdapterPosition(1) != null }
        assertEquals(cats[0].group!!.size, subs.adapter!!.itemCount)
        subs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_comCat).performClick()
        assertFalse(dialog.isShowing)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ComListActivity::class.java.name, opened.component!!.className)
        assertEquals(cats[0].group!![1].id, opened.getStringExtra("ID"))
        assertEquals(cats[0].group!![1].name, opened.getStringExtra("NAME"))

        // The toolbar search on this tab searches every business.
        main.findViewById<EditText>(R.id.et_toolbar_search).setText("کافه")
        main.findViewById<View>(R.id.iiv_search_go).performClick()
        val search = shadowOf(main).nextStartedActivity
        assertEquals(ComListActivity::class.java.name, search.component!!.className)
        // ID 0 together with KEYWORD is how the main screen asks for a search over all businesses.
        assertEquals("0", search.getStringExtra("ID"))
        assertEquals("کافه", search.getStringExtra("KEYWORD"))
    }

    @Test
    fun listPagesFiltersAndClearsThem() {
        val activity = comList("0")
        val all = served("0", "keyword=")
        // Requiring more than 20 ads keeps the full-list comparison from passing on a short list.
        assertTrue(all.size > 20)
        assertEquals(all, shownTitles(activity, all.size))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_comList_filters).visibility)

        // The discount filter reloads the list with discount=1 and shows its chip.
        activity.findViewById<View>(R.id.tv_comList_filterDiscount).performClick()
        val discounted = served("0", "keyword=&discount=1")
        assertEquals(discounted, shownTitles(activity, discounted.size))
        val chip = activity.findViewById<View>(R.id.tv_comList_discountFilter)
        assertEquals(View.VISIBLE, chip.visibility)

        // Category dialog: a category with sub-categories, then one of them.
        activity.findViewById<View>(R.id.tv_comList_filterCat).performClick()
        // The first click replaces the dialog's list with the sub-categories of category 0, so the
        // dialog is waited on again; position 1 of that list is the first sub-category, group[0].
        val cats = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_comCats)
        waitUntil { cats.findViewHolderForAdapterPosition(0) != null }
        cats.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { cats.findViewHolderForAdapterPosition(1) != null }
        cats.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val sub = Options.getComCatList()[0].group!![0]
        assertEquals("جستجو در " + sub.name, activity.findViewById<EditText>(R.id.et_comList_search).hint)
        // The discount filter survives the category change, so the expected query combines the
        // sub-category id with discount=1.
        val inSub = served(sub.id, "keyword=&discount=1")
        assertEquals(inSub, shownTitles(activity, inSub.size))

        // Clicking a chip clears its filter; with both cleared the filter bar hides and the
        // unfiltered list returns.
        chip.performClick()
        activity.findViewById<View>(R.id.tv_comList_catFilter).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_comList_filters).visibility)
        assertEquals(all, shownTitles(activity, all.size))

        // Location, from the locations list.
        activity.findViewById<View>(R.id.tv_comList_filterLocation).performClick()
        // The locations list has no id: it is found as the first child of the dialog's content
        // view.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.content)?.let { it as? android.view.ViewGroup }?.getChildAt(0) is ListView }
        val places = (ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0) as ListView
        // List position 1 corresponds to location_id=2 in the expected query.
        places.performItemClick(null, 1, 1)
        val inLocation = served("0", "keyword=&location_id=2")
        assertEquals(inLocation, shownTitles(activity, inLocation.size))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_comList_locationFilter).visibility)
    }

    @Test
    fun keywordNotFoundAndFailureRetry() {
        // The first load goes to a base URL it cannot reach, which shows the retry icon;
        // TestServer.use() then points calls back at the server before retry is clicked.
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        val activity = comList("101", "کافه")
        val retry = activity.findViewById<View>(R.id.iiv_loading_refresh)
        waitUntil { retry.visibility == View.VISIBLE }
        TestServer.use()
        retry.performClick()
        // The KEYWORD extra is sent as keyword on category 101 and shown as a keyword chip.
        val cafes = served("101", "keyword=کافه")
        assertEquals(cafes, shownTitles(activity, cafes.size))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_comList_keywordFilter).visibility)

        activity.findViewById<EditText>(R.id.et_comList_search).setText("zzqq")
        activity.findViewById<View>(R.id.iiv_comList_searchGo).performClick()
        // A keyword the server matches nothing for ends with the not-found view shown.
        waitUntil { activity.findViewById<View>(R.id.tv_comList_notFound).visibility == View.VISIBLE }
    }

    @Test
    fun nearMeSortsByTheDeviceLocationAndRefusalReportsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow LocationManager gets an enabled GPS provider and a last-known fix, whose
        // coordinates reappear as lat and lng in the expected near-me query.
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.59; longitude = 52.58 })

        // Refused permission: the list stays and the failure is told.
        var activity = comList("0")
        activity.findViewById<View>(R.id.fab_comList_near).performClick()
        // The permission request comes after the click, so the test waits for it and then answers
        // with a denial through onRequestPermissionsResult.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { ShadowToast.getLatestToast() != null }
        // The list stays visible after the denial toast.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.srl_comList).visibility)

        // With the permission already granted, the near-me click on a new screen leads to the
        // location-sorted load.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = comList("0")
        activity.findViewById<View>(R.id.fab_comList_near).performClick()
        val near = served("0", "keyword=&lat=29.59&lng=52.58")
        assertEquals(near, shownTitles(activity, near.size))
        val rv = activity.findViewById<RecyclerView>(R.id.rv_comList)
        // Rows of a location-sorted list show their distance view.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tv_comAd_distance).visibility)
    }
}
