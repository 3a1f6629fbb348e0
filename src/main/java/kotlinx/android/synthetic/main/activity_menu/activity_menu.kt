/*
 * Extension properties that find activity_menu's views on any Activity, with one uncached
 * findViewById call for each read. The declared type sets the cast: the two RecyclerViews and the
 * TextViews give their own setters, and the View-typed action rows give only View's methods.
 */
package kotlinx.android.synthetic.main.activity_menu

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.view.IconicsImageView
import com.pridevia.news.R

// What the kotlin-android-extensions plugin generated for activity_menu: the ids the code uses.
val Activity.rv_menu_main: RecyclerView
    get() = findViewById(R.id.rv_menu_main)

val Activity.rv_menu_setting: RecyclerView
    get() = findViewById(R.id.rv_menu_setting)

val Activity.iv_menu_logo: ImageView
    get() = findViewById(R.id.iv_menu_logo)

val Activity.tv_menu_appVersion: TextView
    get() = findViewById(R.id.tv_menu_appVersion)

val Activity.tv_menu_header: TextView
    get() = findViewById(R.id.tv_menu_header)

/**
 * Both sample fields are typed TextView, unlike the action rows around them, so their text and
 * typeface can be set without a cast.
 */
val Activity.tv_menu_sampleForSize: TextView
    get() = findViewById(R.id.tv_menu_sampleForSize)

val Activity.tv_menu_sampleForFont: TextView
    get() = findViewById(R.id.tv_menu_sampleForFont)

val Activity.tv_menu_changeHistory: View
    get() = findViewById(R.id.tv_menu_changeHistory)

val Activity.tv_menu_clearCache: View
    get() = findViewById(R.id.tv_menu_clearCache)

val Activity.tv_menu_reset: View
    get() = findViewById(R.id.tv_menu_reset)

val Activity.tv_menu_increaseFontSize: View
    get() = findViewById(R.id.tv_menu_increaseFontSize)

val Activity.tv_menu_decreaseFontSize: View
    get() = findViewById(R.id.tv_menu_decreaseFontSize)

val Activity.tv_menu_changeFont: View
    get() = findViewById(R.id.tv_menu_changeFont)

val Activity.tv_menu_changeFont2: View
    get() = findViewById(R.id.tv_menu_changeFont2)

val Activity.iiv_menu_close: View
    get() = findViewById(R.id.iiv_menu_close)

/**
 * iiv_menu_header is typed IconicsImageView, so its icon methods need no cast. The other iiv_
 * fields are plain View.
 */
val Activity.iiv_menu_header: IconicsImageView
    get() = findViewById(R.id.iiv_menu_header)

val Activity.iiv_menu_help: View
    get() = findViewById(R.id.iiv_menu_help)

val Activity.view_transparent: View
    get() = findViewById(R.id.view_transparent)

val Activity.cl_menu_main: View
    get() = findViewById(R.id.cl_menu_main)

val Activity.ns_menu_setting: View
    get() = findViewById(R.id.ns_menu_setting)
