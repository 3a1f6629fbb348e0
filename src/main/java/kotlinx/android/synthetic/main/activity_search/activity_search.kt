/*
 * Extension properties that find activity_search's views on an Activity, with one findViewById
 * call for each read. activity_main's package also declares iiv_search_cancel with the same id, so
 * the import decides which extension a file uses.
 */
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.R

// What the kotlin-android-extensions plugin generated for activity_search: the ids the code uses.
val Activity.tv_search_title: TextView
    get() = findViewById(R.id.tv_search_title)

val Activity.iiv_search_cancel: View
    get() = findViewById(R.id.iiv_search_cancel)

val Activity.rv_search: RecyclerView
    get() = findViewById(R.id.rv_search)

val Activity.anim_loading: View
    get() = findViewById(R.id.anim_loading)

val Activity.iiv_loading_refresh: View
    get() = findViewById(R.id.iiv_loading_refresh)

val Activity.tv_search_notFound: View
    get() = findViewById(R.id.tv_search_notFound)
