/*
 * Runs the app's menu screen, which holds two panels in one activity: the main menu list and a
 * settings panel that showSetting swaps in by changing visibility. isInSetting records which panel
 * is showing, and onBackPressed uses it to switch back. Font and size changes are written straight
 * to Options, and font changes recreate the activity. A tooltip tour over the settings rows keeps
 * its step in Options, and each dismissed balloon calls showTutorial again until step 4 ends it.
 * The change-log and rating dialogs are built once, kept in fields and shown again on later calls.
 */
package com.pridevia.news.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.App
import com.pridevia.news.GlideApp
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.adapter.ChangeHistoryAdapter
import com.pridevia.news.adapter.MenuItemsAdapter
import com.pridevia.news.adapter.SettingAdapter
import com.pridevia.news.ui.base.BaseActivity
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import kotlinx.android.synthetic.main.activity_menu.*
import kotlinx.android.synthetic.main.dialog_rate.*

class MenuActivity : BaseActivity() {

    // Copy of the tour step last read from Options; onBackPressed checks it, so it must be
    // refreshed in showTutorial before the back logic can leave settings.
    private var tourStep = 0
    private var balloon: Balloon? = null
    // True while the settings panel is visible; this decides whether back returns to the menu or
    // finishes the activity.
    private var isInSetting = false
    private var rateDialog: Dialog? = null
    private var changeLogDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)

        rv_menu_main.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_menu_main.adapter = MenuItemsAdapter()
        GlideApp.with(this)
            .load(R.drawable.logo_pridevia_orange)
            .into(iv_menu_logo)
        tv_menu_appVersion.text = "نسخه : 4.15"

        tv_menu_changeHistory.setOnClickListener {
            showChangeLogDialog()
        }

        // Opens the system details page for this app's own package, where the user can clear its
        // cache; a failure to launch is caught so the tap just does nothing.
        tv_menu_clearCache.setOnClickListener {
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }

        // isInSetting is cleared before onBackPressed so that it takes the finish branch, even
        // from inside settings.
        iiv_menu_close.setOnClickListener {
            isInSetting = false
            onBackPressed()
        }

        iiv_menu_header.setOnClickListener {
            onBackPressed()
        }

        iiv_menu_help.setOnClickListener {
            App.countEvent("SETTING_HELP")
            // Resetting the stored step to 0 restarts the tour from its first tip instead of the
            // step where it last stopped.
            Options.setTourStep(0)
            view_transparent.visibility = View.VISIBLE
            showTutorial()
        }
    }

    // Swaps the main menu for the settings panel, turns the header icon into a forward arrow and
    // binds the settings list. The font, size and reset listeners are attached on each call.
    fun showSetting() {
        setGone(cl_menu_main)
        setVisible(ns_menu_setting)
        setVisible(iiv_menu_help)
        tv_menu_header.text = "تنظیمات"
        isInSetting = true
        iiv_menu_header.setIcon(
            IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_arrow_forward).color(
                ContextCompat.getColor(this, R.color.gray_vasat)
            ).sizeDp(20)
        )
        rv_menu_setting.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_menu_setting.adapter = SettingAdapter(this)

        // Posting waits until the list has laid out its rows, so showTutorial can find the anchor
        // views by position.
        rv_menu_setting.post {
            showTutorial()
        }

        tv_menu_sampleForSize.textSize = Options.getFontSize()

        if (Options.getFontName().startsWith("iransans")) {
            tv_menu_sampleForFont.text = "ایران سنس"
        } else {
            tv_menu_sampleForFont.text = "ایران یکان"
        }

        // Writes the defaults, then recreates the activity so every view reads Options again.
        tv_menu_reset.setOnClickListener {
            Options.resetSetting()
            Options.setRecreated()
            recreate()
        }

        tv_menu_increaseFontSize.setOnClickListener {
            // The bounds are exact float comparisons: the tap is ignored only when the stored size
            // equals 22 (or 10 below), so the range holds only if Options steps land on those
            // values.
            if (Options.getFontSize() == 22f)
                return@setOnClickListener

            Options.increaseFontSize()
            tv_menu_sampleForSize.textSize = Options.getFontSize()
        }
        tv_menu_decreaseFontSize.setOnClickListener {
            if (Options.getFontSize() == 10f)
                return@setOnClickListener

            Options.decreaseFontSize()
            tv_menu_sampleForSize.textSize = Options.getFontSize()
        }
        // Toggles the family: a name starting with "iransans" switches to Iranyekan, any other
        // name switches to Iransans, and recreate applies the new font. tv_menu_changeFont2
        // repeats this handler.
        tv_menu_changeFont.setOnClickListener {
            if (Options.getFontName().startsWith("iransans")) {
                App.countEvent("SETTING_YEKAN")
                Options.setIranyekan()
                Options.setRecreated()
            } else {
                App.countEvent("SETTING_SANS")
                Options.setIransans()
                Options.setRecreated()
            }
            recreate()
        }
        tv_menu_changeFont2.setOnClickListener {
            if (Options.getFontName().startsWith("iransans")) {
                App.countEvent("SETTING_YEKAN")
                Options.setIranyekan()
                Options.setRecreated()
            } else {
                App.countEvent("SETTING_SANS")
                Options.setIransans()
                Options.setRecreated()
            }
            recreate()
        }
    }

    // Shows the tooltip for the stored step, or ends the tour at step 4. It is called again from
    // each balloon's dismiss listener, so the steps chain 0, 1, 2, 3 and then stop.
    private fun showTutorial() {
        tourStep = Options.getTourStep()
        // Step 4 means every tip has been shown: the overlay is hidden after a 100 ms delay,
        // skipped if the activity is finishing, and no balloon is built.
        if (tourStep == 4) {
            val handler = Handler()
            handler.postDelayed(Runnable {
                runOnUiThread {
                    if (!isFinishing) {
                        view_transparent.visibility = View.GONE
                    }
                }
            }, 100)
            return
        }

        var text = ""
        var anchor: View? = null
        // Steps 0 to 3 point at the switches in adapter rows 0, 2, 4 and 5.
        when (tourStep) {
            0 -> {
                text =
                    "با فعال کردن این گزینه، اپلیکیشن بصورت خودکار حالت مطالعه در روز یا شب را فعال می‌کند."
                anchor =
                    rv_menu_setting.layoutManager?.findViewByPosition(0)?.findViewById(R.id.switch_item_setting)
            }
            1 -> {
                text = "با فعال کردن این گزینه، مهمترین اخبار برای شما ارسال خواهد شد."
                anchor =
                    rv_menu_setting.layoutManager?.findViewByPosition(2)?.findViewById(R.id.switch_item_setting)
            }
            2 -> {
                text =
                    "با فعال کردن این گزینه، در ورودی‌های بعدی شما به اپلیکیشن دسته‌بندی مورد نظرتان به عنوان تب پیش‌فرض نمایش داده خواهد شد."
                anchor =
                    rv_menu_setting.layoutManager?.findViewByPosition(4)?.findViewById(R.id.switch_item_setting)
            }

            3 -> {
                text =
                    "در صفحه اخبار، با کشیدن انگشت خود از ابتدا یا انتهای صفحه به راست یا چپ ، بین مطالب جابجا شوید."
                anchor =
                    rv_menu_setting.layoutManager?.findViewByPosition(5)?.findViewById(R.id.switch_item_setting)
            }
        }

        // findViewByPosition gives null for a row that is not laid out. The tour then stops with
        // the overlay hidden, and because the stored step is not advanced, the next run retries
        // the same tip.
        if (anchor == null) {
            view_transparent.visibility = View.GONE
            return
        }

        val builder = Balloon.Builder(baseContext)
        builder.setHeight(110)
        builder.setArrowSize(15)
        builder.setWidthRatio(1.0f)
        builder.setArrowPosition(0.92f)
        builder.setCornerRadius(6f)
        builder.setAlpha(0.9f)
        builder.setText(text)
        builder.setTextSize(15f)
        builder.setTextColorResource(R.color.white)
        builder.setBackgroundColorResource(R.color.colorAccent)
        // Only step 2 sits above its anchor, so its arrow points down; every other step sits below
        // with the arrow pointing up.
        builder.setArrowOrientation(if (tourStep == 2) ArrowOrientation.BOTTOM else ArrowOrientation.TOP)
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.setDismissWhenClicked(true)
        builder.setDismissWhenTouchOutside(true)
        builder.setOnBalloonDismissListener {
            showTutorial()
        }
        // A click dismisses the balloon, which fires the dismiss listener and moves on to the next
        // tip.
        builder.setOnBalloonClickListener {
            balloon?.dismiss()
        }
        balloon = builder.build()

        // The balloon is placed above or below the anchor to match the arrow direction chosen on
        // the builder.
        if (tourStep == 2)
            balloon!!.showAlignTop(anchor)
        else
            balloon!!.showAlignBottom(anchor)

        // The stored step is advanced once the balloon is shown, so the showTutorial() call from
        // the dismiss listener (a click dismisses too) reads the next step. With 0 it shows tip 0 and stores 1.
        Options.setTourStep(tourStep + 1)
    }

    // Builds the change-log dialog on the first call and reuses the cached instance afterwards; it
    // does nothing while the activity is finishing.
    private fun showChangeLogDialog() {
        if (isFinishing)
            return

        if (changeLogDialog != null) {
            changeLogDialog!!.show()
            return
        }
        changeLogDialog = Dialog(this)
        changeLogDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        changeLogDialog!!.setContentView(R.layout.dialog_change_log)
        // The transparent background lets the layout draw its own frame.
        changeLogDialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        changeLogDialog!!.window?.setGravity(Gravity.CENTER)
        changeLogDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val revChangeHistory = changeLogDialog!!.findViewById<RecyclerView>(R.id.rv_change_history)
        revChangeHistory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Each string in the appHistory array becomes one row of the history list.
        val versions = revChangeHistory.resources.getStringArray(R.array.appHistory)
        revChangeHistory.adapter = ChangeHistoryAdapter(versions)

        changeLogDialog!!.findViewById<TextView>(R.id.tv_change_history_close).setOnClickListener {
            changeLogDialog!!.dismiss()
        }
        changeLogDialog!!.show()
    }

    // The event is counted on every call, even when the activity is finishing and no dialog
    // appears.
    fun rateApp() {
        App.countEvent("rate_show")
        // The dialog work runs on the UI thread, so callers on other threads can trigger it; the
        // finishing check keeps a dialog from being attached to a closing activity.
        runOnUiThread {
            if (isFinishing)
                return@runOnUiThread

            // An existing dialog is shown again as is, so its listeners are set only once.
            if (rateDialog != null) {
                rateDialog!!.show()
                return@runOnUiThread
            }

            rateDialog = Dialog(this)
            rateDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            rateDialog?.setContentView(R.layout.dialog_rate)
            rateDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            rateDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            rateDialog!!.tv_rate_cancel.setOnClickListener {
                App.countEvent("rate_dismiss")
                rateDialog!!.dismiss()
            }

            rateDialog!!.cl_rate_ok.setOnClickListener {
                App.countEvent("rate_submit")
                // The app is marked rated before any store launch is tried, so a failed launch
                // still counts.
                Options.setRated()
                try {
                    // The market rating intent is tried first; if starting it throws, the market
                    // web URL is opened with ACTION_VIEW, and a second failure is caught silently.
                    startActivity(Options.getMarketRatingIntent(packageName))
                } catch (e: Exception) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(Options.getMarketUrl(packageName))
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
                rateDialog!!.dismiss()
            }

            rateDialog!!.show()
        }
    }

    // Shares a fixed message plus the market URL for this package as plain text through the system
    // chooser.
    fun shareApp() {

        val text =
            "اپلیکیشن رایگان اخبار داغ را با امکانات ویژه و سرعت بالا دانلود کنید!\n نسخه اندروید : \n" + Options.getMarketUrl(
                packageName
            )
        val shareIntent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        try {
            startActivity(Intent.createChooser(shareIntent, "اشتراک اپلیکیشن"))
        } catch (e: Exception) {

        }
    }

    override fun onBackPressed() {
        if (isInSetting) {
            // Inside settings, back returns to the main menu only once the tour field reads 4; at
            // any other step the press is ignored.
            if (tourStep == 4) {

                setVisible(cl_menu_main)
                setGone(ns_menu_setting)
                setGone(iiv_menu_help)
                tv_menu_header.text = "منوی اصلی"
                isInSetting = false
                iiv_menu_header.setIcon(
                    IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_menu).color(
                        ContextCompat.getColor(this, R.color.gray_vasat)
                    ).sizeDp(20)
                )
            }
        } else {
            // Leaving the menu closes the activity with the menu_no and menu_out transition
            // animations.
            finish()
            overridePendingTransition(R.anim.menu_no, R.anim.menu_out)
        }
    }

    override fun onResume() {
        super.onResume()
        // The safe call covers the case where settings was never opened and the list has no
        // adapter yet; otherwise the rows are refreshed, for example after returning from the
        // system settings page.
        if (rv_menu_setting?.adapter != null) {
            (rv_menu_setting.adapter as SettingAdapter).notifyDataSetChanged()
        }
    }
}
