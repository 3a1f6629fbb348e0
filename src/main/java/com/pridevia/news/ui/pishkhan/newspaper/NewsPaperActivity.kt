/*
 * Reads the newspaper id from the Intent and finishes at once without one. It then fetches the
 * page URL list on a background coroutine and fills two RecyclerViews, each with a
 * NewspaperAdapter that also holds the full list. getPages is the single loading path. Success
 * hides both the spinner and the retry icon. A failure or an empty list shows the retry icon,
 * whose click hides itself, shows the spinner and calls getPages again. getPageList turns the
 * request into a WebServiceResult, so the caller never sees an exception.
 */
package com.pridevia.news.ui.pishkhan.newspaper

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.R
import com.pridevia.news.adapter.NewspaperAdapter
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.ui.base.BaseActivity
import com.mikepenz.iconics.view.IconicsImageView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import retrofit2.Response

/**
 * One newspaper's page images (extras `NAME` title, `CLR` toolbar colour, `ID` newspaper id) in two
 * columns: the left one holds the first half of the pages, the right one the rest. A tap on a page
 * opens the photo viewer over all of them.
 */
class NewsPaperActivity : BaseActivity() {

    private lateinit var rvLeft: RecyclerView
    private lateinit var rvRight: RecyclerView
    private lateinit var animLoading: MaterialProgressBar
    private lateinit var iivRetry: IconicsImageView
    /**
     * Set once in onCreate and read by getPageList to build the request path. It is non-empty
     * whenever getPages runs.
     */
    private var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newspaper)

        id = intent?.extras?.getString("ID")
        if (id.isNullOrEmpty()) {
            finish()
            return
        }

        // An unreadable colour keeps the layout's own toolbar colour.
        try {
            // extras is non-null here, since a missing one would already have finished above. A
            // null or unparsable colour throws into the empty catch.
            findViewById<View>(R.id.toolbar_newspaper).setBackgroundColor(Color.parseColor(intent.extras!!.getString("CLR")))
        } catch (ignored: Exception) {
        }
        findViewById<TextView>(R.id.tv_newspaper_title).text = intent?.extras?.getString("NAME") ?: ""
        findViewById<IconicsImageView>(R.id.iiv_newspaper_back).setOnClickListener { finish() }

        rvLeft = findViewById(R.id.rv_newspaper_left)
        rvRight = findViewById(R.id.rv_newspaper_right)
        animLoading = findViewById(R.id.anim_loading)
        iivRetry = findViewById(R.id.iiv_loading_refresh)

        getPages()
    }

    private fun getPages() {
        // Runs off the main thread, so every view change is posted back with runOnUiThread.
        GlobalScope.launch {
            val result = getPageList()
            var pages: ArrayList<String>? = null
            if (result is WebServiceResult.Success) {
                // null for an unsuccessful HTTP answer, which goes to the retry below
                pages = result.data.body()
            }

            if (pages != null && pages.isNotEmpty()) {
                val totalList = pages
                // The left column gets the extra page of an odd count.
                val leftSize = (totalList.size + 1) / 2
                // Example: 7 pages give leftSize (7+1)/2 = 4, so the left column holds pages 0 to
                // 3 and the right one pages 4 to 6. The ArrayList copies detach both lists from
                // totalList's subList views.
                val leftList = ArrayList(totalList.subList(0, leftSize))
                val rightList = ArrayList(totalList.subList(leftSize, totalList.size))

                runOnUiThread {
                    rvLeft.layoutManager = LinearLayoutManager(this@NewsPaperActivity)
                    // Both adapters get the whole list. Only the right one is given leftSize, the
                    // number of pages before its first row.
                    rvLeft.adapter = NewspaperAdapter(leftList, totalList, true, null)
                    rvRight.layoutManager = LinearLayoutManager(this@NewsPaperActivity)
                    rvRight.adapter = NewspaperAdapter(rightList, totalList, false, leftSize)
                    setGone(animLoading)
                    setGone(iivRetry)
                }
            } else {
                runOnUiThread {
                    setGone(animLoading)
                    setVisible(iivRetry)
                    // The listener is set anew on each failure. Its click hides the icon first, so
                    // a second tap cannot start another load while one is running.
                    iivRetry.setOnClickListener {
                        setGone(iivRetry)
                        setVisible(animLoading)
                        getPages()
                    }
                }
            }
        }
    }

    /**
     * Any exception from creating or awaiting the call becomes an Error.
     */
    private suspend fun getPageList(): WebServiceResult<Response<ArrayList<String>>> {
        return try {
            // The path carries the id; for example, id 12 requests pishkhan/newspaper/12.
            val pagesAsync = ApiClient.getClient().getNewspaperAsync("pishkhan/newspaper/$id")
            WebServiceResult.Success(pagesAsync.await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }
}
