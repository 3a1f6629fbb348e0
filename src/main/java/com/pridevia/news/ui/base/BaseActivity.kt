/*
 * Base activity that sets the app's style and, on the first launch only, a splash window
 * background, both before super.onCreate. It also provides fade-out and fade-in helpers, extension
 * forms of them, and a toast, all of which post their work with runOnUiThread so they can be
 * called from any thread. recreate calls App.destroyResourceId before rebuilding. onPause cancels
 * ApiClient's pending requests each time the activity leaves the foreground.
 */
package com.pridevia.news.ui.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.pridevia.news.App
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.data.ApiClient
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.TapsellPlusInitListener
import ir.tapsell.plus.model.AdNetworkError
import ir.tapsell.plus.model.AdNetworks

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(App.getStyleResourceId())
        // The flag is cleared here, so only the first activity created while it is set gets the
        // splash background.
        if (App.isFirstLaunch) {
            window.setBackgroundDrawableResource(R.drawable.splash)
            App.isFirstLaunch = false
        }
        super.onCreate(savedInstanceState)
    }

    open fun initializeAds() {
        // Below API 21 the ad SDK is never initialized, and the init callbacks ignore both success
        // and failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        TapsellPlus.initialize(this, "TAPSELL_APP_KEY_PLACEHOLDER", object : TapsellPlusInitListener {
            override fun onInitializeSuccess(adNetworks: AdNetworks) {

            }

            override fun onInitializeFailed(adNetworks: AdNetworks, adNetworkError: AdNetworkError) {

            }
        })
    }

    /**
     * The view fades to alpha 0 over Options.animationDuration and only then becomes GONE, so its
     * alpha stays at 0 afterwards.
     */
    open fun setGone(view: View) {
        runOnUiThread {
            view.animate().alpha(0f).setDuration(Options.animationDuration).withEndAction {
                view.visibility = View.GONE
                view.clearAnimation()
            }
        }
    }

    open fun setVisible(view: View) {
        runOnUiThread {

            // Resetting alpha to 0 makes the fade-in always start from fully transparent, and the
            // view becomes VISIBLE only once the animation starts.
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(Options.animationDuration).withStartAction { view.visibility = View.VISIBLE }.withEndAction { view.clearAnimation() }
        }
    }

    // The JVM names keep these apart from setGone(view) and setVisible(view), which have the same
    // signature.
    @JvmName("setGoneExt")
    fun View.setGone() {
        setGone(this)
    }

    @JvmName("setVisibleExt")
    fun View.setVisible() {
        setVisible(this)
    }

    fun toast(toast: String) {
        runOnUiThread {
            Toast.makeText(this@BaseActivity, toast, Toast.LENGTH_LONG).show()
        }
    }

    override fun recreate() {
        App.destroyResourceId()
        super.recreate()
    }

    override fun onPause() {
        super.onPause()
        ApiClient.cancelAllRequest()
    }
}
