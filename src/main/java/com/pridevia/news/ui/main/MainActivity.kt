/*
 * Hosts the app's main screen: a splash view that the presenter later swaps for a tabbed
 * ViewPager, with a toolbar for favourites, menu, search and sort. onCreate builds
 * MainPresenterImp with MainModelImp and hands it the saved state and the launch intent. The
 * presenter then calls back through MainView methods such as setFragments, setSplashGone,
 * onFailure and the update or maintenance dialogs, several of which hop onto the UI thread. Search
 * text from the toolbar field or from speech recognition flows into actionSearch, which picks a
 * target activity by the current tab index. Change-log, rate and category dialogs are kept in
 * fields and reused on later calls.
 */
package com.pridevia.news.ui.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.pridevia.news.App
import com.pridevia.news.GlideApp
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.adapter.ChangeHistoryAdapter
import com.pridevia.news.adapter.MainViewPagerAdapter
import com.pridevia.news.com.adapter.MainPageInnerAdapter
import com.pridevia.news.com.mvp.list.ComListActivity
import com.pridevia.news.data.model.ComCatsChildModel
import com.pridevia.news.databinding.DialogAccessNotificationBinding
import com.pridevia.news.ui.FavsActivity
import com.pridevia.news.ui.MenuActivity
import com.pridevia.news.ui.base.BaseActivity
import com.pridevia.news.ui.mainFragment.MainFragment
import com.pridevia.news.ui.search.SearchActivity
import com.ogaclejapan.smarttablayout.SmartTabLayout
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity(), MainView {

    // Set by the first back press and cleared by a delayed handler 2000 ms later; a second press
    // while it is true exits the activity.
    private var doubleBackClick: Boolean = false
    // Cached dialogs: each is built once and reshown on later calls instead of being rebuilt,
    // except where the methods that create them say otherwise.
    private var rateDialog: Dialog? = null
    private var changeLogDialog: Dialog? = null
    private var catDialog: Dialog? = null

    // Assigned in onCreate before any listener or lifecycle callback below reads it; it is
    // lateinit, so reading it before assignment throws.
    lateinit var presenter: MainPresenterImp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ads are set up before the layout is inflated, and the splash logo is loaded with Glide
        // right after, so the splash shows while the presenter loads.
        initializeAds()
        setContentView(R.layout.activity_main)

        //set splash logo
        GlideApp.with(this).load(R.drawable.logo_pridevia_orange)
            .into(iv_splash_prideviaLogo)

        // The presenter receives the saved bundle, which carries TAB_POS and R from
        // onSaveInstanceState, together with the launch intent.
        presenter = MainPresenterImp(this, MainModelImp())
        presenter.onCreate(savedInstanceState, intent)

        iiv_toolbar_fav.setOnClickListener {
            App.countEvent("news_fav_icon_clicked")
            startActivity(Intent(this, FavsActivity::class.java))
        }

        iiv_toolbar_menu.setOnClickListener {
            App.countEvent("TOOLBAR_LIST_MENU")
            startActivity(Intent(this, MenuActivity::class.java))
            overridePendingTransition(R.anim.menu_in, R.anim.menu_no)
        }

        iiv_toolbar_search.setOnClickListener {
            // Search is disabled on the tab at index getIrTabsSize() - 2, the one onPageSelected
            // treats as football; for example, with 6 tabs that is index 4.
            if (vp_main.currentItem == Options.getIrTabsSize() - 2)
                return@setOnClickListener

            App.countEvent("news_search_icon_clicked")

            setVisible(search_layout)
            et_toolbar_search.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Forces the soft keyboard open so typing can start at once; forceHideKeyboard later
            // closes both the keyboard and the search layout.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }

        // Cancel clears the query and hides both the keyboard and the search layout.
        iiv_search_cancel.setOnClickListener {
            et_toolbar_search.setText("")
            forceHideKeyboard(et_toolbar_search.windowToken)
        }

        iiv_search_go.setOnClickListener{actionSearch()}
        iiv_search_speech.setOnClickListener {
            App.countEvent("news_search_speech")
            displaySpeechRecognizer()
        }
        // The keyboard's search action runs the same path as the go button; returning true
        // consumes the event, and any other action falls through as unhandled.
        et_toolbar_search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                actionSearch()
                return@OnEditorActionListener true
            }
            false
        })
    }

    // Asks the system recognizer for speech in "fa" with request code 1, which onActivityResult
    // matches. Any exception from starting it is caught with no other action, so the button does
    // nothing where no recognizer can be started.
    private fun displaySpeechRecognizer() {
        // Create an intent that can start the Speech Recognizer activity
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        try {
            speechRecognizerIntent
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa")
                .putExtra(RecognizerIntent.EXTRA_PROMPT, "به دنبال چه هستید؟")
            // Start the activity, the intent will be populated with the speech text
            startActivityForResult(speechRecognizerIntent, 1)
        } catch (e: Exception) {
        }
    }

    // This callback is invoked when the Speech Recognizer returns.
    // This is where you process the intent and extract the speech text from the intent.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 1 is handled: the first recognized phrase
        // replaces the field's text and the search runs immediately.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val etSearch = et_toolbar_search
            etSearch.setText("")
            val spokenText: String? =
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!![0]
            etSearch.append(spokenText)
            actionSearch()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Empty queries are ignored. Tab 0 searches businesses in ComListActivity with ID "0". Any
    // other tab opens SearchActivity with the section id at index currentItem - 1, so tab 3 sends
    // getIrTabsIdList()[2].
    private fun actionSearch() {
        if (et_toolbar_search.text.isEmpty())
            return

        forceHideKeyboard(et_toolbar_search.windowToken)
        if (vp_main.currentItem == 0) {
            App.countEvent("com_searched_from_main_toolbar")
            startActivity(
                Intent(this@MainActivity, ComListActivity::class.java)
                    .putExtra("ID", "0")
                    .putExtra("NAME", "همه")
                    .putExtra("KEYWORD", et_toolbar_search!!.text.toString())
            )
        } else {
            App.countEvent("news_searched")
            startActivity(
                Intent(this@MainActivity, SearchActivity::class.java)
                    .putExtra("KEYWORD", et_toolbar_search!!.text.toString())
                    .putExtra("SID", Options.getIrTabsIdList()[vp_main.currentItem - 1])
            )
        }
    }

    // Both keys are written before super so they land in the bundle that onCreate later passes to
    // the presenter.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("TAB_POS", vp_main.currentItem)
        outState.putBoolean("R", true)
        super.onSaveInstanceState(outState)
    }

    // Back first closes an open sort filter. Otherwise it needs two presses within 2000 ms to
    // exit, and only the confirmed exit sets App.isFirstLaunch.
    override fun onBackPressed() {
        if (filter_layout.visibility == View.VISIBLE) {
            setGone(filter_layout)
        } else if (doubleBackClick) {
            App.isFirstLaunch = true
            super.onBackPressed()
        } else {
            doubleBackClick = true
            toast("برای خروج یکبار دیگر دکمه بازگشت را بزنید.")
            // Handler() binds to the looper of the calling thread, here the main thread; after 2 s
            // the flag resets, so a later single press warns again.
            Handler().postDelayed({ doubleBackClick = false }, 2000)
        }
    }

    // Both splash methods swap the splash for the main content; setSplashGoneSoon does it through
    // runOnUiThread, so it can be called off the UI thread.
    override fun setSplashGone() {
        setVisible(cl_main)
        setGone(cl_splash)
    }

    override fun setSplashGoneSoon() {
        runOnUiThread{
            cl_main.visibility = View.VISIBLE
            cl_splash.visibility = View.GONE
        }
    }

    // With firstShow false, the drawer is closed first and an existing dialog is reshown. With
    // true, or when no dialog exists yet, a fresh one replaces the cached field. The history rows
    // come from the appHistory string array.
    override fun showChangeLogDialog(firstShow: Boolean) {
        if (isFinishing) return
        if (!firstShow) {
            dl_main.closeDrawer(Gravity.END)
            if (changeLogDialog != null) {
                changeLogDialog!!.show()
                return
            }
        }
        changeLogDialog = Dialog(this@MainActivity)
        val dialog = changeLogDialog
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_change_log)
        // Full-screen window with a transparent background, so the layout's own shape and margins
        // show.
        dialog.window?.let { w ->
            w.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            w.setGravity(Gravity.CENTER)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }


        dialog.findViewById<RecyclerView>(R.id.rv_change_history).apply {
            layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
            adapter =
                ChangeHistoryAdapter(resources.getStringArray(R.array.appHistory))
        }

        // Close reads the field rather than the local, dismissing whichever dialog is cached at
        // click time.
        dialog.findViewById<TextView>(R.id.tv_change_history_close).setOnClickListener { changeLogDialog?.dismiss() }

        dialog.show()
    }

    // Counts rate_show on every call, even when the activity is finishing. The body runs on the UI
    // thread, closes the drawer when opened from the menu, and reuses the cached dialog if one
    // exists.
    fun rateApp(fromMenu: Boolean) {
        App.countEvent("rate_show")
        runOnUiThread {
            if (isFinishing) return@runOnUiThread

            if (fromMenu)
                dl_main.closeDrawer(Gravity.END)
            if (rateDialog != null) {
                rateDialog!!.show()
                return@runOnUiThread
            }
            rateDialog = Dialog(this@MainActivity)
            val dialog = rateDialog
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_rate)
            dialog.window?.let { w ->
                w.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }



            dialog.findViewById<TextView>(R.id.tv_rate_cancel).setOnClickListener {
                App.countEvent("rate_dismiss")
                dialog.dismiss()
            }

            // Submitting marks the app as rated via Options.setRated before navigating, so the
            // flag is set even if no store or browser opens. The store rating intent is tried
            // first, then the store URL in a browser; if both fail, the exception is caught and
            // the dialog still closes.
            dialog.findViewById<ConstraintLayout>(R.id.cl_rate_ok).setOnClickListener {
                App.countEvent("rate_submit")
                Options.setRated()
                try {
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
                dialog.dismiss()
            }

            dialog.show()

        }
    }

    // Called by the presenter with the built pager adapter. The indicator is gray on tab 0 and on
    // tabs above count - 3 (the last two); other tabs use App.getCatColor(id, 0) as an Int. Text
    // colours come from getCatColor(id, 1) as a ColorStateList for tabs 1 through count - 3; with
    // 6 pages, that is tabs 1 to 3.
    override fun setFragments(adapter: MainViewPagerAdapter, currentTab: Int) {
        runOnUiThread {
            vp_main.adapter = adapter
            tabLayout_main.setViewPager(vp_main)
            vp_main.currentItem = currentTab

            tabLayout_main.setCustomTabColorizer(object : SmartTabLayout.TabColorizer {
                override fun getIndicatorColor(position: Int): Int {
                    return if (position > adapter.count - 3 || position == 0)
                        ContextCompat.getColor(this@MainActivity, R.color.gray_vasat)
                    else
                        App.getCatColor(adapter.getPageId(position), 0) as Int
                }

                override fun getDividerColor(position: Int): Int {
                    return Color.TRANSPARENT
                }
            })

            for (i in 1 until adapter.count - 2) {
                val tabAt = tabLayout_main.getTabAt(i) as TextView
                tabAt.setTextColor(App.getCatColor(adapter.getPageId(i), 1) as ColorStateList)
            }

            // Posted so the default hint is set on a later main-thread pass, after the pager setup
            // above has run.
            vp_main.post { et_toolbar_search.hint = "جستجو در همه مطالب" }

            // The sort button opens the filter only when the current page is a MainFragment. The
            // three sort options below cast the current page to MainFragment, reload its list with
            // the chosen SortType, then hide the filter.
            iiv_toolbar_sort.setOnClickListener {
                App.countEvent("TOOLBAR_LIST_SORT")
                val isNewsList = ((vp_main.adapter) as MainViewPagerAdapter).getItem(vp_main.currentItem) is MainFragment
                if (isNewsList)
                    setVisible(filter_layout)
            }

            view_filter_cancel.setOnClickListener {
                setGone(filter_layout)
            }
            tv_filter_most_news.setOnClickListener {
                App.countEvent("sort_type_news")
                (((vp_main.adapter) as MainViewPagerAdapter).getItem(vp_main.currentItem) as MainFragment)
                    .getNewsList(Options.SortType.MOST_NEWS)
                setGone(filter_layout)
            }

            tv_filter_most_view.setOnClickListener {
                App.countEvent("sort_type_views")
                (((vp_main.adapter) as MainViewPagerAdapter).getItem(vp_main.currentItem) as MainFragment)
                    .getNewsList(Options.SortType.MOST_VIEWS)
                setGone(filter_layout)
            }

            tv_filter_most_comments.setOnClickListener {
                App.countEvent("sort_type_comments")
                (((vp_main.adapter) as MainViewPagerAdapter).getItem(vp_main.currentItem) as MainFragment)
                    .getNewsList(Options.SortType.MOST_COMMENTS)
                setGone(filter_layout)
            }

            tabLayout_main.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Every page change hides the keyboard and search layout, then sets toolbar
                // visibility, search hint and an analytics event by index relative to
                // getIrTabsSize(): size-3 is home, 0 is business, other lower indices are news
                // sections titled by the adapter, size-2 is football and size-1 is pishkhan. With
                // size 6, that gives 0 business, 1-2 news, 3 home, 4 football and 5 pishkhan.
                override fun onPageSelected(position: Int) {
                    forceHideKeyboard(et_toolbar_search.windowToken)
                    // Tab Select Analytic
                    if (position == Options.getIrTabsSize() - 3) { // Home Tab
                        iiv_toolbar_search.visibility = View.VISIBLE
                        iiv_toolbar_sort.visibility = View.VISIBLE
                        et_toolbar_search.hint = "جستجو در همه مطالب"
                        App.countEvent("TABS_HOME")
                    } else if (position == 0) { // Com Tab
                        iiv_toolbar_search.visibility = View.VISIBLE
                        iiv_toolbar_sort.visibility = View.GONE
                        et_toolbar_search.hint = "جستجو در کسب و کارها"
                        App.countEvent("TABS_COM")
                    } else if (position < Options.getIrTabsSize() - 3) { // News Tabs
                        iiv_toolbar_search.visibility = View.VISIBLE
                        iiv_toolbar_sort.visibility = View.VISIBLE
                        et_toolbar_search.hint =
                            "جستجو در " + (vp_main.adapter as MainViewPagerAdapter).getPageTitle(
                            position
                        )
                        App.countEvent("TABS_" + (vp_main.adapter as MainViewPagerAdapter).getPageId(position))
                    } else if (position == Options.getIrTabsSize() - 1){ // Pishkhan Tab
                        iiv_toolbar_search.visibility = View.GONE
                        iiv_toolbar_sort.visibility = View.GONE
                        App.countEvent("TABS_PISHKHAN")
                    } else if (position == Options.getIrTabsSize() - 2) { // Football Tab
                        iiv_toolbar_search.visibility = View.GONE
                        iiv_toolbar_sort.visibility = View.GONE
                        App.countEvent("TABS_FOOTBALL")
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

        }

    }

    // Not cancelable, so the only way forward is the update button; nothing is cached, and each
    // call builds a new dialog.
    override fun showForceUpdateDialog() {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread

            val dialog = Dialog(this@MainActivity)
            dialog.setContentView(R.layout.dialog_update_force)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            dialog.findViewById<TextView>(R.id.bt_update_force).setOnClickListener {
                startUpdate()
            }

            dialog.show()
        }
    }

    // Same as the forced dialog but cancelable, with a second button that only dismisses it.
    override fun showSoftUpdateDialog() {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread

            val dialog = Dialog(this@MainActivity)
            dialog.setContentView(R.layout.dialog_update_soft)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.findViewById<TextView>(R.id.bt_update_yes).setOnClickListener {
                startUpdate()
            }

            dialog.findViewById<TextView>(R.id.bt_update_no).setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    // Shows the splash retry controls. Tapping retry hides them and reruns presenter.onCreate with
    // a null bundle, so the retry proceeds as if there were no saved state.
    override fun onFailure() {
        runOnUiThread {
            tv_splash_retry.visibility = View.VISIBLE
            iv_splash_retry.visibility = View.VISIBLE

            iv_splash_retry.setOnClickListener {
                tv_splash_retry.visibility = View.GONE
                iv_splash_retry.visibility = View.GONE
                presenter.onCreate(null, intent)
            }
        }
    }

    // Lets other code switch the visible tab by index.
    fun setViewPagerCurrentItem(position: Int) {
        vp_main.currentItem = position
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    // Tries the store intent, then the store URL in a browser; if both fail, a toast is shown
    // instead.
    private fun startUpdate() {
        try {
            startActivity(Options.getMarketIntent(packageName))
        } catch (e: Exception) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(Options.getMarketUrl(packageName))
                    )
                )
            } catch (e: Exception) {
                toast("لطفا اپلیکیشن را از مارکتی که دریافت کرده اید بروزرسانی نمایید.")
            }

        }
    }

    // Reuses the cached dialog only if its list already has an adapter: the new list is swapped
    // in, refreshed and shown. Otherwise a new dialog is built with a MainPageInnerAdapter over
    // the list and stored in catDialog.
    fun showCatDialog(list: ArrayList<ComCatsChildModel>) {
        if (catDialog != null) {
            if (catDialog!!.findViewById<RecyclerView>(R.id.rv_catDialog_subCats).adapter != null) {
                val adapter =
                    catDialog!!.findViewById<RecyclerView>(R.id.rv_catDialog_subCats).adapter as MainPageInnerAdapter
                adapter.setList(list)
                adapter.notifyDataSetChanged()
                catDialog!!.show()
                return
            }
        }
        catDialog = Dialog(this@MainActivity)
        val dialog = catDialog
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.com_cat_inner_dialog)
        dialog.window?.let { w ->
            w.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            w.setGravity(Gravity.CENTER)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.findViewById<RecyclerView>(R.id.rv_catDialog_subCats).apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
            adapter = MainPageInnerAdapter(this@MainActivity, list)
        }

        dialog.show()
    }

    // Dismisses the category dialog only when it exists and is showing; the instance stays cached
    // for reuse by showCatDialog.
    fun closeCatDialog() {
        catDialog?.let { d ->
            if (d.isShowing)
                d.dismiss()
        }
    }

    // Not cancelable; both the OK button and any dismissal finish the activity, so the screen
    // cannot be used past this dialog.
    override fun showIsMaintenanceDialog() {
        runOnUiThread {
            val dialog = Dialog(this@MainActivity)
            dialog.setContentView(R.layout.dialog_in_maintence)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            dialog.findViewById<TextView>(R.id.bt_ok).setOnClickListener {
                this@MainActivity.finish()
            }

            dialog.setOnDismissListener {
                this@MainActivity.finish()
            }

            dialog.show()
        }
    }

    // When Options.isRecreated is set, the activity recreates itself before resuming.
    override fun onResume() {
        if (Options.isRecreated) {
            recreate()
        }
        super.onResume()
        // Fully qualified because android.provider.Settings is also imported; every resume stores
        // the current time as the last check time.
        com.pridevia.news.utils.Settings.setLastCheckTime(System.currentTimeMillis())
    }

    // Always hides the search layout; the keyboard is hidden only when a window token is given, so
    // a null token just closes the search bar.
    fun forceHideKeyboard(windowToken: IBinder?) {
        setGone(search_layout)
        if (windowToken != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }


    // When notifications are disabled, the access dialog is shown instead of the change log, so
    // only one of the two appears per call.
    fun showNotificationDialog() {
        runOnUiThread {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled())
                showAccessNotificationDialog()
            else
                showChangeLogDialog()
        }
    }

    // On Android 13 and later, the button requests POST_NOTIFICATIONS with request code 300 if it
    // is not yet granted; otherwise it opens this app's system settings page, where disabled
    // notifications can be turned on. Below 13, it always opens that page. The dialog is not
    // cancelable and closes after either action or the close button.
    private fun showAccessNotificationDialog() {
        val dialog = Dialog(this)
        val binding = DialogAccessNotificationBinding.inflate(LayoutInflater.from(this))
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.textView45.text =
                "برای دریافت اخبار مهم و فوری از طریق نوتیفیکیشن، لازم است اجازه نمایش نوتیفیکیشن را بدهید."

            binding.textView41.setOnClickListener {
                if (ContextCompat.checkSelfPermission(
                        dialog.context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        300
                    )
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK and EXCLUDE_FROM_RECENTS make the settings screen open in its
                        // own task that stays out of the recents list.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    }
                    startActivity(intent)
                }
                dialog.dismiss()
            }
        } else {

            binding.textView45.text =
                "برای دریافت اخبار مهم و فوری از طریق نوتیفیکیشن، لازم است دریافت نوتیفیکیشن را فعال نمایید."

            binding.textView41.setOnClickListener {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }
                startActivity(intent)
                dialog.dismiss()
            }
        }

        binding.tvClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
