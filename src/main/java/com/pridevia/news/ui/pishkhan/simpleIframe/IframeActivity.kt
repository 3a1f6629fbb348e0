/*
 * Shows a web page in a WebView under a toolbar whose title and colour come from the "NAME" and
 * "CLR" intent extras, and loads the "URL" extra. A loading layer with animated logos covers the
 * page until the WebView reports the page finished, then fades out. Any action mode that starts is
 * kept in a field so that it can be closed when the activity pauses.
 */
package com.pridevia.news.ui.pishkhan.simpleIframe

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pridevia.news.GlideApp
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.ui.base.BaseActivity

import kotlinx.android.synthetic.main.activity_pishkhan_iframe.*

class IframeActivity : BaseActivity() {

    private var actionMode: ActionMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the layout cannot be inflated, a toast is shown and the activity closes before any
        // view is used.
        try {
            setContentView(R.layout.activity_pishkhan_iframe)
        } catch (e: Exception) {
            toast("در حال حاضر امکان باز کردن مطلب وجود ندارد")
            finish()
            return
        }

        // The logos load and Options.showAnim runs only on Lollipop or later, and onPageFinished
        // applies the same check before it calls Options.stopAnim.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            GlideApp.with(this).load(R.drawable.logo_1).into(iv_logo1)
            GlideApp.with(this).load(R.drawable.logo_2).into(iv_logo2)
            GlideApp.with(this).load(R.drawable.logo_3).into(iv_logo3)

            Options.showAnim(iv_logo3, iv_logo2)
        }

        val title = intent?.extras?.getString("NAME")
        // A missing or empty "NAME" closes the screen. Otherwise "CLR" must be a string that
        // Color.parseColor accepts, such as "#FF0000", or the call throws.
        if (title.isNullOrEmpty()) {
            finish()
            return
        } else {
            toolbar_pishkhan.setBackgroundColor(Color.parseColor(intent.extras!!.getString("CLR")))
            tv_pishkhan_title.text = title
        }

        // "URL" is required, because a null value throws at url!!.
        val url = intent?.extras?.getString("URL")
        setupWebView(url!!)

        iiv_pishkhan_back.setOnClickListener { finish() }
    }

    private fun setupWebView(url: String) {
        wv_iframe.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                runOnUiThread {
                    // The loading layer fades to alpha 0 over Options.animationDuration. It is
                    // then set to GONE so that it stops covering the WebView.
                    cl_loading.animate()
                            .alpha(0f)
                            .setDuration(Options.animationDuration)
                            .withEndAction {
                                cl_loading.visibility = View.GONE
                                cl_loading.clearAnimation()

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    Options.stopAnim(iv_logo2, iv_logo3)
                            }
                }
            }
        }
        wv_iframe.webChromeClient = WebChromeClient()
        // JavaScript is on and file access is off. LOAD_NO_CACHE makes every open fetch the page
        // again rather than use the cache.
        wv_iframe.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = false
            builtInZoomControls = false
            displayZoomControls = false
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        wv_iframe.loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
        // Finishing the saved mode here means that no action mode stays open after the activity
        // pauses.
        if (actionMode != null)
            actionMode!!.finish()
    }

    // keep the current action mode so it can be closed when the activity pauses
    override fun onActionModeStarted(mode: ActionMode?) {
        super.onActionModeStarted(mode)
        actionMode = mode
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        super.onActionModeFinished(mode)
        // Clearing the field means onPause only finishes a mode that is still active.
        actionMode = null
    }
}
