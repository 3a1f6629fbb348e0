/*
 * Robolectric tests for MenuActivity, covering its row actions, the settings switches kept in
 * Options, the font controls, the help tour of Balloon tips and the default-tab picker. setUp
 * resets the server, Paper storage and App's resource id, so each test starts with default
 * settings. row() scrolls a list to a position and waits for its bound holder, and click() and
 * switch() act on that row. balloon() reads MenuActivity's private balloon field by reflection.
 * Tests that open the settings without wanting tips set the tour step to 4 first.
 */
package com.pridevia.news

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.pridevia.news.ui.BugReportActivity
import com.pridevia.news.ui.CallUsActivity
import com.pridevia.news.ui.MenuActivity
import com.pridevia.news.ui.main.MainActivity
import com.pridevia.news.ui.setting.SetDefaultTabActivity
import com.skydoves.balloon.Balloon
import io.paperdb.Paper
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    private lateinit var menu: MenuActivity

    @After
    fun tearDown() = settleCalls()

    @Before
    fun setUp() {
        TestServer.use()
        Paper.book().destroy()
        // Clears the resource id held in App, so the style check after a theme change does not see
        // a value left by an earlier test.
        App.destroyResourceId()
    }

    private fun startMain(): MainActivity {
        // MainActivity is started first so the start-up config, including tab ids and names, is
        // loaded before the menu needs it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<View>(R.id.cl_splash).visibility == View.GONE }
        return main
    }

    /**
     * With a null intent, Robolectric builds a default intent for MenuActivity.
     */
    private fun startMenu(intent: Intent? = null) {
        menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
    }

    private fun row(list: Int, position: Int): View {
        lateinit var row: View
        // A view holder exists only for rows that are laid out, so the list is scrolled to the row
        // before waiting for its holder.
        menu.findViewById<RecyclerView>(list).scrollToPosition(position)
        waitUntil { menu.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)?.itemView?.also { row = it } != null }
        return row
    }

    private fun click(list: Int, position: Int) = row(list, position).findViewById<View>(R.id.base).performClick()
    private fun switch(position: Int) = row(R.id.rv_menu_setting, position).findViewById<SwitchCompat>(R.id.switch_item_setting)
    /**
     * The cast to a non-null Balloon throws while the field is null. The test that expects null
     * therefore reads the field directly.
     */
    private fun balloon() = MenuActivity::class.java.getDeclaredField("balloon").apply { isAccessible = true }.get(menu) as Balloon
    /**
     * Each call takes the next recorded started intent off Robolectric's list, so calls must
     * follow the order the intents were started in.
     */
    private fun started() = shadowOf(menu).nextStartedActivity

    @Test
    fun menuIconOpensMenuWhoseRowsStartTheirJobs() {
        val main = startMain()
        main.findViewById<View>(R.id.iiv_toolbar_menu).performClick()
        // The intent that main's menu icon started is used to build the menu, after checking that
        // it targets MenuActivity.
        startMenu(shadowOf(main).nextStartedActivity.also { assertEquals(MenuActivity::class.java.name, it.component!!.className) })
        assertEquals("نسخه : 4.15", menu.findViewById<TextView>(R.id.tv_menu_appVersion).text.toString())
        // Main list row 2 shares a chooser whose text ends with the market URL, row 3 opens
        // CallUsActivity and row 4 opens BugReportActivity.
        click(R.id.rv_menu_main, 2)
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith(Options.getMarketUrl(menu.packageName)))
        click(R.id.rv_menu_main, 3)
        assertEquals(CallUsActivity::class.java.name, started().component!!.className)
        click(R.id.rv_menu_main, 4)
        assertEquals(BugReportActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun rateOpensTheWebPageWhenNoStoreAppTakesIt() {
        val app = RuntimeEnvironment.getApplication()
        // With checkActivities on, an intent starts only if some activity resolves it. Only the
        // web URL is registered, so rating must fall back to it.
        shadowOf(app).checkActivities(true)
        startMenu()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse(Options.getMarketUrl(menu.packageName)))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        click(R.id.rv_menu_main, 1)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_rate_ok).performClick()
        assertTrue(Options.isRated())
        assertEquals(web.data, started().data)
    }

    @Test
    fun changeHistoryAppDetailsAndClose() {
        startMenu()
        menu.findViewById<View>(R.id.tv_menu_changeHistory).performClick()
        // The change history dialog is expected to open with at least one row.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_change_history).adapter!!.itemCount > 0)
        menu.findViewById<View>(R.id.tv_menu_clearCache).performClick()
        val details = started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:" + menu.packageName, details.data.toString())
        menu.findViewById<View>(R.id.iiv_menu_close).performClick()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun settingSwitchesAreKeptAndRecreateTheScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { main.get().findViewById<View>(R.id.cl_splash).visibility == View.GONE }
        // Main is paused so it does not react to the setting changes until it is resumed below.
        main.pause()
        Options.setTourStep(4)
        startMenu()
        click(R.id.rv_menu_main, 0)
        // Setting rows 2, 3 and 5 turn off notifications, images and swiping. Each assertion below
        // fails if either the stored option or the switch is still on.
        click(R.id.rv_menu_setting, 2)
        click(R.id.rv_menu_setting, 3)
        click(R.id.rv_menu_setting, 5)
        assertFalse(Options.isNotificationEnable || switch(2).isChecked)
        assertFalse(Options.isShowImages || switch(3).isChecked)
        assertFalse(Options.isSwipeable || switch(5).isChecked)
        // Row 1 switches to night mode and sets Options.isRecreated.
        click(R.id.rv_menu_setting, 1)
        assertFalse(Options.isDayMode())
        assertTrue(Options.isRecreated)
        // Back on the main screen the change recreates it (in the night theme), which clears the flag.
        main.resume()
        waitUntil { !Options.isRecreated }
        assertEquals(R.style.AppTheme_Night_IranSans, App.getStyleResourceId())
    }

    @Test
    fun fontSizeFontAndResetUpdateTheSamples() {
        Options.setTourStep(4)
        startMenu()
        click(R.id.rv_menu_main, 0)
        val sample = menu.findViewById<TextView>(R.id.tv_menu_sampleForSize)
        // Nine presses from the default 14 would give 23. The size stops at 22, and the sample's
        // pixel size is 22 sp times scaledDensity.
        repeat(9) { menu.findViewById<View>(R.id.tv_menu_increaseFontSize).performClick() }
        // 22 is the largest size.
        assertEquals(22f, Options.getFontSize())
        assertEquals(22f * menu.resources.displayMetrics.scaledDensity, sample.textSize)
        menu.findViewById<View>(R.id.tv_menu_decreaseFontSize).performClick()
        assertEquals(21f, Options.getFontSize())
        assertEquals("ایران سنس", menu.findViewById<TextView>(R.id.tv_menu_sampleForFont).text.toString())
        menu.findViewById<View>(R.id.tv_menu_changeFont).performClick()
        // Changing the font to the iranyekan family also sets the recreate flag. Reset then
        // returns to 14 and the iransans family.
        assertTrue(Options.getFontName().startsWith("iranyekan") && Options.isRecreated)
        menu.findViewById<View>(R.id.tv_menu_reset).performClick()
        assertEquals(14f, Options.getFontSize())
        assertTrue(Options.getFontName().startsWith("iransans"))
    }

    @Test
    fun helpTourStepsThroughItsFourTipsOnceAndBackWaitsForIt() {
        startMenu()
        click(R.id.rv_menu_main, 0)
        // Each pass waits for tip [step] to be attached. It then checks that back does not leave
        // the settings during the tour, and taps the tip to move to the next step.
        for (step in 1..4) {
            waitUntil { Options.getTourStep() == step && balloon().getContentView().isAttachedToWindow }
            menu.onBackPressed()
            assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.ns_menu_setting).visibility)
            // A tap on the tip (its wrapper holds the click listener) shows the next tip only.
            (balloon().getContentView().parent.parent as View).performClick()
        }
        // With the tour over (step 4), back returns to the menu, and settings open with no tip.
        menu.onBackPressed()
        waitUntil { menu.findViewById<View>(R.id.ns_menu_setting).visibility == View.GONE }
        startMenu()
        click(R.id.rv_menu_main, 0)
        waitUntil { menu.findViewById<View>(R.id.rv_menu_setting).isLaidOut }
        // Read directly rather than through balloon(), whose cast would throw on the null expected
        // here.
        assertEquals(null, MenuActivity::class.java.getDeclaredField("balloon").apply { isAccessible = true }.get(menu))
        // The help icon starts the tour again under its overlay.
        menu.findViewById<View>(R.id.iiv_menu_help).performClick()
        // The overlay view_transparent shows with the restarted tour, which begins again at step
        // 1.
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.view_transparent).visibility)
        waitUntil { Options.getTourStep() == 1 && balloon().getContentView().isAttachedToWindow }
    }

    @Test
    fun defaultTabIsChosenByNameAndMainOpensOnIt() {
        startMain()
        Options.setTourStep(4)
        startMenu()
        click(R.id.rv_menu_main, 0)
        // Setting row 4 starts SetDefaultTabActivity. That recorded intent is used to build it.
        click(R.id.rv_menu_setting, 4)
        val tabs = Robolectric.buildActivity(SetDefaultTabActivity::class.java, started()).setup().get()
        val rv = tabs.findViewById<RecyclerView>(R.id.rv_defaultTab)
        val names = (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<RadioButton>(R.id.radioButton)
        }
        // The picker lists the tab names in the reverse order of the id list.
        assertEquals(Options.getIrTabsIdList().reversed().map { App.getCatName(it) }, names.map { it.text.toString() })
        // The home tab is the default at first.
        assertTrue(names[0].isChecked)
        names.last { it.text == App.getCatName("1") }.performClick()
        // Picking category "1" stores position 1, and a newly started main opens its pager on that
        // page.
        assertEquals(1, Options.defaultTabPosition)
        assertEquals(1, startMain().findViewById<ViewPager>(R.id.vp_main).currentItem)
    }
}
