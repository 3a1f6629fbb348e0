/*
 * Extension properties that find activity_pishkhan_iframe's views on an Activity, running
 * findViewById again on every read. wv_iframe is typed WebView, so loading and settings calls need
 * no cast. The three logo ImageViews and the title TextView have their own types, and the toolbar,
 * back button and loading cover are plain View.
 */
package kotlinx.android.synthetic.main.activity_pishkhan_iframe

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.pridevia.news.R

// What the kotlin-android-extensions plugin generated for activity_pishkhan_iframe: the ids the code uses.
val Activity.iv_logo1: ImageView
    get() = findViewById(R.id.iv_logo1)

val Activity.iv_logo2: ImageView
    get() = findViewById(R.id.iv_logo2)

val Activity.iv_logo3: ImageView
    get() = findViewById(R.id.iv_logo3)

val Activity.toolbar_pishkhan: View
    get() = findViewById(R.id.toolbar_pishkhan)

val Activity.tv_pishkhan_title: TextView
    get() = findViewById(R.id.tv_pishkhan_title)

val Activity.iiv_pishkhan_back: View
    get() = findViewById(R.id.iiv_pishkhan_back)

val Activity.wv_iframe: WebView
    get() = findViewById(R.id.wv_iframe)

val Activity.cl_loading: View
    get() = findViewById(R.id.cl_loading)
