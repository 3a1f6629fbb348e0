/*
 * Extension properties that find activity_main's views by resource id on any Activity. Each getter
 * calls findViewById on every read and caches nothing, so a read inside a loop repeats the
 * view-tree search. The result also depends on which layout the activity shows at that moment. The
 * declared type sets findViewById's type argument, so properties typed ImageView, DrawerLayout,
 * ViewPager, SmartTabLayout or EditText give that class's methods without a cast. The View-typed
 * ones give only View's methods, such as click and visibility.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.pridevia.news.R

// What the kotlin-android-extensions plugin generated for activity_main: the ids the code uses.
val Activity.iv_splash_prideviaLogo: ImageView
    get() = findViewById(R.id.iv_splash_prideviaLogo)

val Activity.cl_splash: View
    get() = findViewById(R.id.cl_splash)

val Activity.cl_main: View
    get() = findViewById(R.id.cl_main)

val Activity.tv_splash_retry: View
    get() = findViewById(R.id.tv_splash_retry)

val Activity.iv_splash_retry: View
    get() = findViewById(R.id.iv_splash_retry)

val Activity.dl_main: DrawerLayout
    get() = findViewById(R.id.dl_main)

val Activity.vp_main: ViewPager
    get() = findViewById(R.id.vp_main)

val Activity.tabLayout_main: SmartTabLayout
    get() = findViewById(R.id.tabLayout_main)

val Activity.iiv_toolbar_fav: View
    get() = findViewById(R.id.iiv_toolbar_fav)

val Activity.iiv_toolbar_menu: View
    get() = findViewById(R.id.iiv_toolbar_menu)

val Activity.iiv_toolbar_search: View
    get() = findViewById(R.id.iiv_toolbar_search)

val Activity.iiv_toolbar_sort: View
    get() = findViewById(R.id.iiv_toolbar_sort)

/**
 * search_layout and filter_layout are plain View. The fields after each are separate lookups from
 * the activity's root, not reached through these parents.
 */
val Activity.search_layout: View
    get() = findViewById(R.id.search_layout)

val Activity.et_toolbar_search: EditText
    get() = findViewById(R.id.et_toolbar_search)

val Activity.iiv_search_cancel: View
    get() = findViewById(R.id.iiv_search_cancel)

val Activity.iiv_search_go: View
    get() = findViewById(R.id.iiv_search_go)

val Activity.iiv_search_speech: View
    get() = findViewById(R.id.iiv_search_speech)

val Activity.filter_layout: View
    get() = findViewById(R.id.filter_layout)

val Activity.view_filter_cancel: View
    get() = findViewById(R.id.view_filter_cancel)

val Activity.tv_filter_most_news: View
    get() = findViewById(R.id.tv_filter_most_news)

val Activity.tv_filter_most_view: View
    get() = findViewById(R.id.tv_filter_most_view)

val Activity.tv_filter_most_comments: View
    get() = findViewById(R.id.tv_filter_most_comments)
