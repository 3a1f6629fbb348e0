/*
 * Shows one news article in a RecyclerView and wraps it in toolbar actions, a text-settings panel,
 * a comment dialog, swipe navigation, a rotating bottom banner and a notification-permission
 * prompt. The activity acts as the view for DetailPresenter: onCreate hands the intent to the
 * presenter, and the presenter calls back with the article (setupWebView), related items, comments
 * and comment-send results. Every list callback reaches the content only through the
 * DetailPageAdapter that setupWebView installs. Display choices made in the panel are stored in
 * Options, and most of them restart the activity through recreate() so the new theme or font takes
 * effect. The banner timer is started in onResume and cancelled in onPause.
 */
package com.pridevia.news.ui.detail_test

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.util.TypedValue
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.App
import com.pridevia.news.GlideApp
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.Swipe
import com.pridevia.news.SwipeListener
import com.pridevia.news.adapter.DetailPageAdapter
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.model.BannerModel
import com.pridevia.news.data.model.comments.CommentsChildModel
import com.pridevia.news.data.model.news.NewsBodyModel
import com.pridevia.news.data.model.news.NewsItemModel
import com.pridevia.news.databinding.DialogAccessNotificationBinding
import com.pridevia.news.ui.FavsActivity
import com.pridevia.news.ui.MenuActivity
import com.pridevia.news.ui.base.BaseActivity
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject
import javax.inject.Singleton

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class DetailActivity : BaseActivity(), DetailView {
    /**
     * Duration in milliseconds of the settings panel's slide in and out, used by the opening
     * click, both close handlers and onBackPressed.
     */
    private val animationDurationShort: Long = 170
    /**
     * Period in milliseconds between bottom-banner fetches; bottomBannerDelay below is the wait
     * before the first fetch.
     */
    private val bottomBannerTime: Long = 19500
    private val bottomBannerDelay: Long = 600
    /**
     * Cross-fade length in milliseconds when a new banner image replaces the old one.
     */
    private val bottomBannerFadeTime = 600;

    /**
     * Last banner whose image was loaded; the banner click listener reads this field at click time
     * rather than a captured copy.
     */
    private var bannerModel: BannerModel? = null
    /**
     * True while the settings panel is slid open; onBackPressed checks it to close the panel
     * instead of leaving.
     */
    private var isSettingVisible = false
    /**
     * The settings ViewStub can be inflated only once, so this flag makes the setting button call
     * inflateSetting on its first press only.
     */
    private var isSettingInflated = false
    /**
     * Reply target for the comment dialog, or null for a top-level comment; it is kept in a field
     * because the dialog's send listener is built once and must read the current target.
     */
    private var parentCommentId: String? = null
    private lateinit var presenter: DetailPresenter

    private var dialogComment: Dialog? = null
    private var actionMode: ActionMode? = null
    /**
     * Swipe detector; it stays null when swiping is not enabled for this screen, and
     * dispatchTouchEvent then skips it.
     */
    private var swipe: Swipe? = null
    private var favSnackbar: Snackbar? = null
    private var tapsellResponseId: String? = null
    /**
     * Holds the timer created by the latest onResume so that onPause can cancel it.
     */
    private var bottomBannerTimer: Timer? = null

    /**
     * Injected in onCreate; entries are read by position with casts: index 0 is the settings icon,
     * index 1 the comment icon, and index 3 the colour for the star icon, and the whole list is
     * also passed to the adapter.
     */
    @Singleton
    @Inject
    lateinit var resourceList: ArrayList<Any>

    /**
     * Every touch goes to the swipe detector first and then through normal dispatch, so the
     * detector sees gestures even when a child view such as the list consumes them.
     */
    public override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        swipe?.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The order of steps matters: the presenter exists before any click can reach it, injection
     * fills resourceList before it is indexed, and presenter.onCreate starts loading the article
     * named by the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeAds()
        // The activity is passed twice, once as the view interface and once as a context.
        presenter = DetailPresenterImp(this, this, DetailModelImp())
        setContentView(R.layout.activity_detail_test)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            GlideApp.with(this).load(R.drawable.logo_1).into(findViewById<ImageView>(R.id.iv_logo1))
            GlideApp.with(this).load(R.drawable.logo_2).into(findViewById<ImageView>(R.id.iv_logo2))
            GlideApp.with(this).load(R.drawable.logo_3).into(findViewById<ImageView>(R.id.iv_logo3))
            Options.showAnim(findViewById<ImageView>(R.id.iv_logo3), findViewById<ImageView>(R.id.iv_logo2))
        }

        // resourceList is lateinit, so it must be injected here before the Glide calls below read
        // indexes 0 and 1.
        App.getDetailComponent(this).inject(this)
        presenter.onCreate(intent)
        GlideApp.with(this).load(resourceList[0] as Int).into(findViewById<ImageView>(R.id.iiv_toolbar_setting))
        GlideApp.with(this).load(resourceList[1] as Int).into(findViewById<ImageView>(R.id.iiv_toolbar_comment))
        findViewById<IconicsImageView>(R.id.iiv_toolbar_back).setOnClickListener {
            finish()
        }

        // Opening the panel slides it by its own width and shows a cancel overlay behind it; a tap
        // on that overlay closes it again.
        findViewById<ImageView>(R.id.iiv_toolbar_setting).setOnClickListener {
            if (!isSettingInflated) {
                inflateSetting()
            }

            App.countEvent("NEWS_DETAIL_TOOLBAR_SETTING")
            findViewById<View>(R.id.view_detail_cancelSetting).setVisible()
            // The translation is posted because a panel inflated on this same press has no
            // measured width yet, and a width of 0 would leave it in place.
            findViewById<ConstraintLayout>(R.id.cl_detail_setting).post {
                findViewById<ConstraintLayout>(R.id.cl_detail_setting).animate()
                        .translationX(findViewById<ConstraintLayout>(R.id.cl_detail_setting).width.toFloat())
                        .setDuration(animationDurationShort)
            }
            isSettingVisible = true
        }

        findViewById<IconicsImageView>(R.id.iiv_toolbar_star).setOnClickListener {
            presenter.onStarClicked()
        }

        // Swiping is enabled only when the intent has extras without an "ID" key and Options
        // allows it; any other launch leaves swipe null.
        if (intent.extras != null && !(intent.extras!!.containsKey("ID")) && Options.isSwipeable) {
            swipe = Swipe()
            swipe!!.setListener(object : SwipeListener {
                // A right swipe loads the previous article and a left swipe the next, and neither
                // starts while the loading overlay is visible, so a second swipe cannot overlap a
                // load still in progress.
                override fun onSwipedRight() {
                    if (findViewById<ConstraintLayout>(R.id.cl_loading).visibility == View.VISIBLE) {
                        return
                    }
                    if (presenter.isReadyForGetPreviousNews()) {
                        swipe(false)
                    }
                }

                override fun onSwipedLeft() {
                    if (findViewById<ConstraintLayout>(R.id.cl_loading).visibility == View.VISIBLE) {
                        return
                    }
                    if (presenter.isReadyForGetNextNews()) {
                        swipe(true)
                    }
                }
            })
        }

        // A toolbar comment is a top-level comment: no parent name, so the dialog uses its default
        // title, and no parent id.
        findViewById<ImageView>(R.id.iiv_toolbar_comment).setOnClickListener {
            App.countEvent("NEWS_DETAIL_TOOLBAR_COMMENT")
            showSentCommentDialog(null, null)
        }

        // The sticky top slot is set up only when the ad config returned for this key exists and
        // is marked active.
        val stickyConfig = Options.getAdConfig(10)
        if (stickyConfig != null && stickyConfig.active) {

            // With the sticky slot active, the list reserves 76 dp on top and 50 dp at the bottom
            // once an ad is shown. Closing the slot keeps only the bottom inset.

            val adHolder = TapsellPlus.createAdHolder(this, findViewById<FrameLayout>(R.id.topHamsanAdContainer), R.layout.row_hamsan_tapsell_inner_news)
            val zoneId = (this.getString(R.string.tapsellStickyHamsanTopNews))
            // The callback is built but never registered with TapsellPlus.
            val callback = object : AdRequestCallback() {
                override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                    super.response(tapsellPlusAdModel)
                    try {
                        findViewById<ConstraintLayout>(R.id.cl_hamsan_top_sticky).visibility = View.VISIBLE
                        // dpToPx converts the 76 dp top and 50 dp bottom insets to pixels for the
                        // current screen density.
                        findViewById<RecyclerView>(R.id.rv_detail_main).setPadding(0, dpToPx(76), 0, dpToPx(50))
                        findViewById<ImageView>(R.id.imageView3).setOnClickListener {
                            findViewById<ConstraintLayout>(R.id.cl_hamsan_top_sticky).setGone()
                            findViewById<RecyclerView>(R.id.rv_detail_main).setPadding(0, 0, 0, dpToPx(50))
                        }
                        tapsellPlusAdModel.responseId
                        val holder = adHolder
                        val listener = object : AdShowListener() {}
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }
    }

    /**
     * Inflates the settings panel from its stub and wires all of its controls; the caller runs it
     * only once, guarded by isSettingInflated.
     */
    private fun inflateSetting() {
        findViewById<ViewStub>(R.id.vs_detail_setting).inflate()
        GlideApp.with(this).load(resourceList[0] as Int).into(findViewById<ImageView>(R.id.iconicsImageView7))
        findViewById<TextView>(R.id.tv_detail_sampleForSize).setTextSize(Options.getFontSize())
        // The sample label shows the name of the other font family offered, chosen by whether the
        // stored font name starts with "iransans".
        if (Options.getFontName().startsWith("iransans")) {
            findViewById<TextView>(R.id.tv_detail_sampleForFont).text = "ایران سنس"
        } else {
            findViewById<TextView>(R.id.tv_detail_sampleForFont).text = "ایران یکان"
        }

        // The stored colour string picks which swatch gets the tick, and the order of the tests
        // matters. "#ffffff" ends with 'f' and ticks white before the test on index 1 is reached;
        // "#eeeeee" ends with 'e' and has 'e' at index 1, so it ticks gray; "#f8edce" ends with
        // 'e' and has 'f' at index 1, so it ticks yellow.
        val currentColor = Options.getBackgroundColor()
        if (currentColor.endsWith('f')) {
            GlideApp.with(this).load(R.drawable.ic_tick).into(findViewById<ImageView>(R.id.ic_background_white))
        } else if (currentColor.endsWith('0')) {
            GlideApp.with(this).load(R.drawable.ic_tick).into(findViewById<ImageView>(R.id.ic_background_black))
        } else if (currentColor[1] == 'e') {
            GlideApp.with(this).load(R.drawable.ic_tick).into(findViewById<ImageView>(R.id.ic_background_gray))
        } else if (currentColor[1] == 'f') {
            GlideApp.with(this).load(R.drawable.ic_tick).into(findViewById<ImageView>(R.id.ic_background_yellow))
        }

        // The close button and the cancel overlay below run the same steps: hide the overlay,
        // slide the panel back to 0 and clear isSettingVisible.
        findViewById<IconicsImageView>(R.id.iiv_detail_closeSetting).setOnClickListener {
            findViewById<View>(R.id.view_detail_cancelSetting).setGone()
            findViewById<ConstraintLayout>(R.id.cl_detail_setting).animate().translationX(0f).setDuration(animationDurationShort)
            isSettingVisible = false
        }

        // Reset restores stored defaults and recreates the activity so the whole layout is redrawn
        // with them.
        findViewById<TextView>(R.id.tv_detail_reset).setOnClickListener {
            Options.resetSetting()
            Options.setRecreated()
            recreate()
        }

        // 22 is the upper bound; at exactly 22 the press does nothing. The test is an exact float
        // match, so Options must step the size in amounts that land on 22 and 10.
        findViewById<TextView>(R.id.tv_detail_increaseFontSize).setOnClickListener {
            if (Options.getFontSize() == 22f) {
                return@setOnClickListener
            }
            Options.increaseFontSize()
            changeFontSize()
        }

        // 10 is the lower bound, checked the same way as the upper one.
        findViewById<TextView>(R.id.tv_detail_decreaseFontSize).setOnClickListener {
            if (Options.getFontSize() == 10f) {
                return@setOnClickListener
            }
            Options.decreaseFontSize()
            changeFontSize()
        }


        // Both font buttons swap the stored family between the two options, record the choice,
        // mark the activity as recreated and restart it so every view picks up the new font.
        findViewById<TextView>(R.id.tv_detail_changeFont).setOnClickListener {
            if (Options.getFontName().startsWith("iransans")) {
                App.countEvent("NEWS_DETAIL_YEKAN")
                Options.setIranyekan()
                Options.setRecreated()
            } else {
                App.countEvent("NEWS_DETAIL_SANS")
                Options.setIransans()
                Options.setRecreated()
            }
            recreate()
        }

        findViewById<TextView>(R.id.tv_detail_changeFont2).setOnClickListener {
            if (Options.getFontName().startsWith("iransans")) {
                App.countEvent("NEWS_DETAIL_YEKAN")
                Options.setIranyekan()
                Options.setRecreated()
            } else {
                App.countEvent("NEWS_DETAIL_SANS")
                Options.setIransans()
                Options.setRecreated()
            }
            recreate()
        }

        // Black switches to night mode and turns automatic theme off; the press is ignored when
        // night mode is already on, and the ticks are updated before recreate redraws everything.
        findViewById<ImageView>(R.id.ic_background_black).setOnClickListener {
            if (!Options.isDayMode()) {
                return@setOnClickListener
            }
            App.countEvent("news_detail_background_black")
            GlideApp.with(this).load(R.drawable.ic_tick).into(findViewById<ImageView>(R.id.ic_background_black))
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_gray))
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_yellow))
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_white))
            Options.setDayMode(false)
            Options.setAutoTheme(false)
            Options.setRecreated()
            recreate()
        }

        // The light swatches move the tick and then go through setLightBackgroundColor, which
        // recreates the activity only when leaving night mode.
        findViewById<ImageView>(R.id.ic_background_gray).setOnClickListener {
            App.countEvent("news_detail_background_gray")
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_black))
            GlideApp.with(this).load(R.drawable.ic_tick).into(findViewById<ImageView>(R.id.ic_background_gray))
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_yellow))
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_white))
            setLightBackgroundColor("#eeeeee")
        }

        findViewById<ImageView>(R.id.ic_background_yellow).setOnClickListener {
            App.countEvent("news_detail_background_yellow")
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_black))
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_gray))
            GlideApp.with(this).load(R.drawable.ic_tick).into(findViewById<ImageView>(R.id.ic_background_yellow))
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_white))
            setLightBackgroundColor("#f8edce")
        }

        findViewById<ImageView>(R.id.ic_background_white).setOnClickListener {
            App.countEvent("news_detail_background_white")
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_black))
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_gray))
            GlideApp.with(this).load(R.color.transparent).into(findViewById<ImageView>(R.id.ic_background_yellow))
            GlideApp.with(this).load(R.drawable.ic_tick).into(findViewById<ImageView>(R.id.ic_background_white))
            setLightBackgroundColor("#ffffff")
        }

        findViewById<View>(R.id.view_detail_cancelSetting).setOnClickListener {
            findViewById<View>(R.id.view_detail_cancelSetting).setGone()
            findViewById<ConstraintLayout>(R.id.cl_detail_setting).animate().translationX(0f).setDuration(animationDurationShort)
            isSettingVisible = false
        }
        isSettingInflated = true
    }

    /**
     * Hides the soft keyboard for the given window; a null token, for example from a view that is
     * not attached, does nothing.
     */
    private fun forceHideKeyboard(windowToken: IBinder?) {
        windowToken?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it, 0)
        }
    }

    /**
     * Focus is requested first so the forced keyboard opens on this field.
     */
    private fun forceShowKeyboard(viewToFocus: View) {
        viewToFocus.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Builds the comment dialog on first use and reuses it afterwards, so its listeners and the
     * name field are set up only once.
     */
    override fun showSentCommentDialog(parentCommentName: String?, parentCommentId: String?) {
        // Stored before either branch so the already-built send listener uses this call's reply
        // target.
        this.parentCommentId = parentCommentId

        // On reuse only the message is cleared and the title refreshed; the name typed earlier
        // stays in the name field.
        if (dialogComment != null) {
            forceShowKeyboard(dialogComment!!.findViewById(R.id.et_comment_dialog_msg))
            dialogComment!!.findViewById<EditText>(R.id.et_comment_dialog_msg).setText("")
            dialogComment!!.findViewById<TextView>(R.id.tv_dialog_comment)
                    .text = parentCommentName ?: "ارسال نظر"
            dialogComment!!.show()
            return
        }

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_send_comment)

        val window = dialog.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val etName: EditText = dialog.findViewById(R.id.et_comment_dialog_name)
        val cbSave: CheckBox = dialog.findViewById(R.id.cb_comment_dialog_save)

        // Prefills the saved name when the dialog is first built.
        etName.append(Options.getUserName())
        dialog.findViewById<TextView>(R.id.tv_dialog_comment).text = parentCommentName ?: "ارسال نظر"
        dialog.findViewById<TextView>(R.id.tv_comment_dialog_save).setOnClickListener { cbSave.toggle() }
        dialog.findViewById<TextView>(R.id.tv_comment_dialog_cancel).setOnClickListener {
            forceHideKeyboard(dialog.findViewById<EditText>(R.id.et_comment_dialog_msg).windowToken)
            dialog.dismiss()
        }

        // An empty message shows a toast and sends nothing; otherwise the progress bar appears and
        // the send button is disabled until sendCommentSuccessful or sendCommentFailed re-enables
        // it.
        dialog.findViewById<TextView>(R.id.tv_comment_dialog_send).setOnClickListener {
            forceHideKeyboard(dialog.findViewById<EditText>(R.id.et_comment_dialog_msg).windowToken)
            val name = etName.text.toString()
            val msg = dialog.findViewById<EditText>(R.id.et_comment_dialog_msg).text.toString()
            if (msg.isEmpty()) {
                toast("لطفا متن نظرتان را وارد کنید")
            } else {
                dialog.findViewById<MaterialProgressBar>(R.id.anim_dialog_comment_loading).setVisible()
                dialog.findViewById<TextView>(R.id.tv_comment_dialog_send).isEnabled = false
                // Reads the field, not a captured value, so a reused dialog replies to the comment
                // chosen most recently.
                presenter.addComment(name, msg, this.parentCommentId)

                // The name is saved only when the box is checked and the name is not empty, so an
                // empty name never overwrites a saved one.
                if (cbSave.isChecked && name.isNotEmpty()) {
                    Options.setUserName(name)
                }
            }
        }

        forceShowKeyboard(dialog.findViewById<EditText>(R.id.et_comment_dialog_msg))
        dialog.show()
        dialogComment = dialog
    }


    /**
     * Slides the loading overlay over the article and, once it covers the screen, clears the list
     * and asks the presenter for the neighbouring article.
     */
    private fun swipe(isNext: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Options.showAnim(findViewById<ImageView>(R.id.iv_logo3), findViewById<ImageView>(R.id.iv_logo2))
        }
        val constraintLayout = findViewById<ConstraintLayout>(R.id.cl_loading)
        constraintLayout.visibility = View.VISIBLE
        constraintLayout.alpha = 0f
        // Starts the overlay one full width off screen, on the right for the next article and on
        // the left for the previous one; with a width of 1080 px, the next article starts at x
        // 1080 and animates to a translation of 0.
        constraintLayout.x = (if (isNext) 1 else -1) * findViewById<ConstraintLayout>(R.id.cl_loading).width.toFloat()
        constraintLayout.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(Options.animationDuration)
                .withEndAction {
                    // Removing the adapter drops the old article's content; until setupWebView
                    // installs a new adapter, the list callbacks below find it null and ignore
                    // their results.
                    findViewById<RecyclerView>(R.id.rv_detail_main).adapter = null

                    if (isNext) {
                        presenter.getNextNews()
                    } else {
                        presenter.getPreviousNews()
                    }
                }
    }

    /**
     * Switches the star to a filled bookmark; it runs on the UI thread because the presenter may
     * call it from elsewhere.
     */
    override fun onStared() {
        runOnUiThread {
            findViewById<IconicsImageView>(R.id.iiv_toolbar_star).icon = IconicsDrawable(this)
                    .icon(GoogleMaterial.Icon.gmd_bookmark)
                    .color(resourceList[3] as Int)
                    .sizeDp(20)
        }

    }

    override fun onUnStared() {
        runOnUiThread {
            findViewById<IconicsImageView>(R.id.iiv_toolbar_star).icon = IconicsDrawable(this)
                    .icon(GoogleMaterial.Icon.gmd_bookmark_border)
                    .color(resourceList[3] as Int)
                    .sizeDp(20)
        }
    }

    /**
     * Installs a fresh DetailPageAdapter for the loaded article, sets the star to match isFav and
     * rebinds the share button to this article's id and title.
     */
    override fun setupWebView(newsBodyModel: NewsBodyModel, imageList: java.util.ArrayList<String>, isFav: Boolean) {
        runOnUiThread {
            findViewById<RecyclerView>(R.id.rv_detail_main).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rv_detail_main).adapter = DetailPageAdapter(this, presenter, newsBodyModel, imageList, resourceList, isFav)
            if (isFav) {
                onStared()
            } else {
                onUnStared()
            }
            // The share listener is replaced on every article load, so it always shares the
            // article now shown; a failure to start the chooser is caught and ignored.
            findViewById<IconicsImageView>(R.id.iiv_toolbar_share).setOnClickListener {
                App.countEvent("news_detail_share_top")
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, Options.getShareText(newsBodyModel.record_id.toString(), newsBodyModel.title.toString()))
                    startActivity(Intent.createChooser(intent, "اشتراک مطلب"))
                } catch (e: Exception) {

                }
            }
        }
    }


    /**
     * This and the related and comment callbacks that follow all check that an adapter exists, so
     * results arriving during a swipe, while no adapter is set, are dropped.
     */
    override fun setupRelatedList(relatedList: java.util.ArrayList<NewsItemModel>) {
        runOnUiThread {
            if (findViewById<RecyclerView>(R.id.rv_detail_main).adapter != null) {
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).setRelatedList(relatedList)
            }
        }
    }

    /**
     * Marks the related section as failed on the adapter and redraws the whole list.
     */
    override fun onRelatedListFailed() {
        runOnUiThread {
            if (findViewById<RecyclerView>(R.id.rv_detail_main).adapter != null) {
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).getRelatedFail = true
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).notifyDataSetChanged()

            }
        }
    }

    /**
     * An empty result is passed on as an empty list rather than a flag.
     */
    override fun relatedListIsEmpty() {
        runOnUiThread {
            if (findViewById<RecyclerView>(R.id.rv_detail_main).adapter != null) {
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).setRelatedList(ArrayList())
            }
        }
    }

    override fun setupCommentList(commentList: java.util.ArrayList<CommentsChildModel>) {
        runOnUiThread {
            if (findViewById<RecyclerView>(R.id.rv_detail_main).adapter != null) {
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).setCommentList(commentList)
            }
        }
    }

    override fun updateCommentList(commentList: java.util.ArrayList<CommentsChildModel>) {
        runOnUiThread {
            if (findViewById<RecyclerView>(R.id.rv_detail_main).adapter != null) {
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).updateCommentList(commentList)
            }
        }
    }

    /**
     * No more comments: both flags are set so the adapter treats the comment list as finished and
     * answered, then the list is redrawn.
     */
    override fun commentsIsEmpty() {
        runOnUiThread {
            if (findViewById<RecyclerView>(R.id.rv_detail_main).adapter != null) {
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).isCommentsEnded = true
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).commentResponseReceives = true
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).notifyDataSetChanged()

            }
        }
    }

    /**
     * Marks the comment load as failed on the adapter and redraws the list.
     */
    override fun onGetCommentsFailed() {
        runOnUiThread {
            if (findViewById<RecyclerView>(R.id.rv_detail_main).adapter != null) {
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).getCommentsFail = true
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).notifyDataSetChanged()
            }
        }
    }

    /**
     * Re-enables sending and hides the progress bar so the user can try again; the dialog stays
     * open with its text.
     */
    override fun sendCommentFailed() {
        App.countEvent("news_detail_send_comment_failed")
        toast("امکان ارتباط با سرور وجود ندارد.")

        runOnUiThread {
            if (dialogComment != null) {
                dialogComment!!.findViewById<TextView>(R.id.tv_comment_dialog_send)
                        .isEnabled = true
                dialogComment!!.findViewById<MaterialProgressBar>(R.id.anim_dialog_comment_loading)
                        .setGone()
            }
        }
    }

    /**
     * On success the dialog is closed and a confirmation toast is shown; the button is re-enabled
     * so a reused dialog starts usable.
     */
    override fun sendCommentSuccessful() {
        runOnUiThread {
            if (dialogComment != null) {
                dialogComment!!.findViewById<TextView>(R.id.tv_comment_dialog_send)
                        .isEnabled = true
                dialogComment!!.findViewById<MaterialProgressBar>(R.id.anim_dialog_comment_loading)
                        .visibility = View.GONE
                dialogComment!!.dismiss()
            }
            App.countEvent("news_detail_send_comment_success")
            toast("نظر شما با موفقیت ارسال شد و پس از تایید مدیریت نمایش داده خواهد شد.")
        }
    }

    /**
     * A failed article load shows a refresh icon; pressing it hides the icon and replays
     * presenter.onCreate with the same intent.
     */
    override fun onFailure() {
        runOnUiThread {
            findViewById<IconicsImageView>(R.id.iiv_loading_refresh).setVisible()
            findViewById<IconicsImageView>(R.id.iiv_loading_refresh).setOnClickListener {
                findViewById<IconicsImageView>(R.id.iiv_loading_refresh).setGone()
                presenter.onCreate(intent)
            }
        }
    }

    /**
     * Stores the colour first. In day mode only adapter item 0 is redrawn with it; in night mode
     * the activity switches to day mode, turns automatic theme off and recreates.
     */
    private fun setLightBackgroundColor(colorCode: String) {
        Options.setBackgroundColor(colorCode)

        if (Options.isDayMode()) {
            if (findViewById<RecyclerView>(R.id.rv_detail_main).adapter != null) {
                (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).notifyItemChanged(0)
            }
        } else {
            Options.setAutoTheme(false)
            Options.setDayMode(true)
            Options.setRecreated()
            recreate()
        }
    }

    /**
     * Updates the panel's size sample and tells the adapter to restyle its text with the new size.
     */
    private fun changeFontSize() {
        App.countEvent("news_detail_font_size")
        findViewById<TextView>(R.id.tv_detail_sampleForSize).setTextSize(Options.getFontSize())
        if (findViewById<RecyclerView>(R.id.rv_detail_main).adapter != null) {
            (findViewById<RecyclerView>(R.id.rv_detail_main).adapter as DetailPageAdapter).changeFont()
        }
    }

    /**
     * Shows a dialog whose every exit closes this activity; it is skipped once the activity is
     * finishing.
     */
    fun showOOMDialog() {
        if (isFinishing) {
            return
        }
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_oom)

        val window = dialog.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Any dismissal, including the OK button, finishes the activity.
        dialog.setOnDismissListener {
            finish()
        }

        dialog.findViewById<TextView>(R.id.tv_oom_ok).setOnClickListener {
            dialog.dismiss()
        }

        // The settings button opens MenuActivity and finishes this screen; the dialog is not
        // dismissed first.
        dialog.findViewById<TextView>(R.id.tv_oom_setting).setOnClickListener {
            startActivity(Intent(this, MenuActivity::class.java))
            finish()
        }

        dialog.show()
    }

    /**
     * Builds the favourites snackbar once and reuses it; later calls only show it again.
     */
    override fun showSnackBar() {
        if (favSnackbar != null) {
            favSnackbar!!.show()
            return
        }

        // The default text is hidden and a custom layout is inserted at index 0, so the snackbar
        // shows only that layout's content with its button to the favourites screen.
        favSnackbar = Snackbar.make(findViewById<View>(R.id.cl_detail_base), "", Snackbar.LENGTH_LONG)
        val snackbarView = favSnackbar!!.view as Snackbar.SnackbarLayout
        (snackbarView.findViewById(R.id.snackbar_text) as TextView).visibility = View.INVISIBLE

        val view = LayoutInflater.from(this).inflate(R.layout.snackbar, null)
        val button = view.findViewById<TextView>(R.id.button)
        button.setOnClickListener {
            startActivity(Intent(this, FavsActivity::class.java))
            favSnackbar!!.dismiss()
            App.countEvent("news_favs_clicked_from_snackbar")
        }
        snackbarView.setPadding(0, 0, 0, 0)
        snackbarView.addView(view, 0)
        favSnackbar!!.show()
    }

    /**
     * Stops the banner refresh and closes any open text-selection action mode; onResume starts a
     * new timer.
     */
    override fun onPause() {
        super.onPause()
        presenter.onPause()
        actionMode?.finish()

        bottomBannerTimer?.cancel()
        bottomBannerTimer = null
    }

    /**
     * The current action mode is kept so onPause can finish it.
     */
    override fun onActionModeStarted(mode: ActionMode?) {
        super.onActionModeStarted(mode)
        actionMode = mode
    }


    override fun onActionModeFinished(mode: ActionMode?) {
        super.onActionModeFinished(mode)
        actionMode = null
    }

    /**
     * Fades out the loading overlay once the article has loaded and, on the first article shown,
     * shows the swipe tutorial.
     */
    fun onWebViewLoaded() {
        runOnUiThread {
            if (isFinishing) {
                return@runOnUiThread
            }

            // The overlay is set to GONE only after the fade ends, so it keeps covering the list
            // during the fade.
            val constraintLayout = findViewById<ConstraintLayout>(R.id.cl_loading)
            constraintLayout
                    .animate()
                    .alpha(0f)
                    .setDuration(Options.animationDuration)
                    .withEndAction {
                        constraintLayout.visibility = View.GONE
                        constraintLayout.clearAnimation()

                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                            Options.stopAnim(findViewById<ImageView>(R.id.iv_logo2), findViewById<ImageView>(R.id.iv_logo3))
                        }
                    }

            // The first-news flags are cleared before the tip is inflated, so the tutorial appears
            // only once.
            if (App.isFirstNewsShowing()) {
                App.setFirstNews(false)
                Options.setFirstNewsView()
                findViewById<ViewStub?>(R.id.vs_swipe_tip)?.inflate()
                // Set when the user moves to the second hint; it stops the next-hint animation
                // from being restarted by its own end listener.
                var stopFirst = false
                findViewById<ConstraintLayout?>(R.id.cl_swipe)?.post {
                    findViewById<ConstraintLayout>(R.id.cl_swipe).setVisible()

                    try {
                        GlideApp.with(this).load(R.drawable.swipe_2).into(findViewById<ImageView>(R.id.iv_swipe_next))

                    } catch (e: Exception) {
                    }

                    val nextAnimation = AnimationUtils.loadAnimation(this, R.anim.swipe_left)
                    nextAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            // Each time the animation ends it is restarted 400 ms later, which
                            // repeats it until stopFirst is set.
                            Handler().postDelayed({

                                if (!stopFirst) {
                                    findViewById<ImageView>(R.id.iv_swipe_next).startAnimation(nextAnimation)
                                }
                            }, 400)
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    })

                    findViewById<ImageView>(R.id.iv_swipe_next).startAnimation(nextAnimation)
                    // The first press swaps the next-hint for the previous-hint, which loops the
                    // same way; a second press, when the next image is already gone, hides the
                    // tutorial.
                    findViewById<TextView>(R.id.tv_swipe_ok).setOnClickListener {
                        if (findViewById<ImageView>(R.id.iv_swipe_next).visibility == View.VISIBLE) {
                            stopFirst = true
                            GlideApp.with(this).load(R.drawable.swipe_1).into(findViewById<ImageView>(R.id.iv_swipe_previouse))
                            val previousAnimation = AnimationUtils.loadAnimation(this, R.anim.swipe_right)
                            previousAnimation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                    Handler().postDelayed({
                                        findViewById<ImageView>(R.id.iv_swipe_previouse).startAnimation(previousAnimation)
                                    }, 400)
                                }

                                override fun onAnimationRepeat(animation: Animation) {
                                }
                            })
                            findViewById<ImageView>(R.id.iv_swipe_previouse).startAnimation(previousAnimation)
                            // The listener is removed before cancelling, so a pending end callback
                            // cannot restart the next animation.
                            nextAnimation.setAnimationListener(null)
                            nextAnimation.cancel()
                            findViewById<ImageView>(R.id.iv_swipe_next).clearAnimation()
                            findViewById<ImageView>(R.id.iv_swipe_next).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_swipe_next).visibility = View.GONE
                            findViewById<ImageView>(R.id.iv_swipe_previouse).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_swipe_previouse).visibility = View.VISIBLE
                        } else {
                            findViewById<ConstraintLayout>(R.id.cl_swipe).setGone()
                            findViewById<ImageView>(R.id.iv_swipe_previouse).clearAnimation()
                        }
                    }
                    return@post
                }
            }
        }
    }

    /**
     * Back closes the settings panel when it is open and leaves the activity only otherwise.
     */
    override fun onBackPressed() {
        if (isSettingVisible) {
            findViewById<View>(R.id.view_detail_cancelSetting).setGone()
            findViewById<ConstraintLayout>(R.id.cl_detail_setting).animate().translationX(0f).setDuration(animationDurationShort)
            isSettingVisible = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The permission dialog appears only when notifications are disabled for the app.
     */
    override fun showNotificationDialog() {
        runOnUiThread {

            val notificationManager = NotificationManagerCompat.from(this)
            if (!notificationManager.areNotificationsEnabled()) {
                showAccessNotificationDialog()

            }


        }

    }

    /**
     * Starts banner fetching every time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getBanner()
    }

    /**
     * Schedules getBannerFromService on a new timer: first after 600 ms, then every 19500 ms until
     * onPause cancels it.
     */
    private fun getBanner() {
        getBannerTimer().scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                getBannerFromService()
            }
        }, bottomBannerDelay, bottomBannerTime)
    }

    private fun getBannerFromService() {
        // The shared call is cloned because a Retrofit Call can be executed only once; a null call
        // from ApiClient skips this round.
        val call = ApiClient.getBottomBannerCall()?.clone()
        call?.enqueue(object : Callback<BannerModel?> {
            override fun onResponse(call: Call<BannerModel?>, response: Response<BannerModel?>) {
                if (isFinishing) {
                    return
                }
                // A body that is null or has no image leaves the old picture on screen, and the
                // field that its click listener reads keeps the banner that is shown.
                if (response.body()?.Image.isNullOrEmpty()) {
                    return
                }
                // The field is replaced only after the image check, so the click listener below
                // always opens the banner that has an image.
                bannerModel = response.body()

                try {
                    GlideApp.with(this@DetailActivity).load(bannerModel!!.Image).transition(DrawableTransitionOptions.withCrossFade(bottomBannerFadeTime))
                            .into(findViewById<AppCompatImageView>(R.id.iv_banner))

                } catch (e: IllegalArgumentException) {
                }

                App.countEvent("BANNER_BOTTOM_VIEW")

                // Type 3 uses Website as a full address, while types 2 and 1 put it into fixed
                // site paths; any other type leaves i null, and the exception from starting it is
                // caught.
                findViewById<AppCompatImageView>(R.id.iv_banner).setOnClickListener {
                    App.countEvent("BANNER_BOTTOM_CLICK")

                    var i: Intent? = null

                    if (bannerModel?.Type == 3) {
                        i = Intent(Intent.ACTION_VIEW, Uri.parse(bannerModel!!.Website))
                    } else if (bannerModel?.Type == 2) {
                        i = Intent(Intent.ACTION_VIEW, Uri.parse("https://news-portal.example/${bannerModel!!.Website}/"))
                    } else if (bannerModel?.Type == 1) {
                        i = Intent(Intent.ACTION_VIEW, Uri.parse("http://news-site.example/fa/news/${bannerModel!!.Website}/"))
                    }

                    try {
                        startActivity(i)
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<BannerModel?>, t: Throwable) {
            }
        })
    }

    /**
     * Creates a new timer for every call and stores it in the field, so the field always holds the
     * timer that onPause cancels.
     */
    private fun getBannerTimer(): Timer {
        bottomBannerTimer = Timer()
        return bottomBannerTimer!!
    }

    /**
     * Asks the user to turn notifications on. The dialog cannot be cancelled by back or an outside
     * tap, so it closes only through its buttons.
     */
    private fun showAccessNotificationDialog() {

        val dialog = Dialog(this)
        val dialogNotificationBinding = DialogAccessNotificationBinding.inflate(LayoutInflater.from(this))

        dialog.setCancelable(false)
        dialog.setContentView(dialogNotificationBinding.root)

        val window = dialog.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }


        // From API 33 the app must hold the POST_NOTIFICATIONS runtime permission; if it is not
        // granted the system request is shown, otherwise the app's system settings page is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            dialogNotificationBinding.textView45.text = "برای دریافت اخبار مهم و فوری از طریق نوتیفیکیشن، لازم است اجازه نمایش نوتیفیکیشن را بدهید."
            dialogNotificationBinding.textView41.setOnClickListener {
                if (ContextCompat.checkSelfPermission(dialog.context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 300)
                } else {
                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    i.data = Uri.fromParts("package", packageName, null)
                    i.addCategory(Intent.CATEGORY_DEFAULT)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(i)

                }
                dialog.dismiss()
            }

        } else {
            dialogNotificationBinding.textView45.text = "برای دریافت اخبار مهم و فوری از طریق نوتیفیکیشن، لازم است دریافت نوتیفیکیشن را فعال نمایید."
            dialogNotificationBinding.textView41.setOnClickListener {

                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                i.data = Uri.fromParts("package", packageName, null)
                i.addCategory(Intent.CATEGORY_DEFAULT)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(i)

                dialog.dismiss()
            }
        }

        dialogNotificationBinding.tvClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()


    }


    /**
     * Converts density-independent pixels to pixels for this screen and truncates the result; for
     * example, 76 dp at density 2.0 gives 152 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt();
    }

}
