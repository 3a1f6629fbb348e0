/*
 * Runs a news search for the "KEYWORD" and "SID" extras through SearchPresenterImp, which reports
 * back through the SearchView callbacks. The first page creates the RecyclerView adapter and fades
 * the list in. Later pages are added to the same adapter, and an empty page marks the end. A
 * failure shows a retry button if the first load failed, or flags the adapter if a later load
 * failed, and notFound shows an empty-result message. Each callback does its UI work inside
 * runOnUiThread.
 */
package com.pridevia.news.ui.search

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridevia.news.App
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.adapter.SearchListAdapter
import com.pridevia.news.data.model.news.NewsItemModel
import com.pridevia.news.ui.base.BaseActivity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivity(), SearchView {

    // This list is filled by the injection in onCreate and is passed to every adapter that is
    // created.
    @Inject
    @Singleton
    lateinit var resourceList: ArrayList<Int>

    lateinit var presenter: SearchPresenter
    private var searchKeyword: String? = null
    private var catId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        App.getResourcesComponent(this).inject(this)

        searchKeyword = intent?.extras?.getString("KEYWORD")
        catId = intent?.extras?.getString("SID")

        presenter = SearchPresenterImp(this, SearchModelImp())
        // Without a keyword the screen stays in its loading state, with no request, no title and
        // no cancel listener. When a keyword is given, "SID" must also be present, or catId!!
        // throws.
        if (searchKeyword == null) return

        presenter.getNewsList(Options.lazyLoad_firstPage, searchKeyword!!, catId!!)
        tv_search_title.text = "نتایج جستجوی $searchKeyword"
        iiv_search_cancel.setOnClickListener { finish() }
    }

    override fun setNewsList(newsList: ArrayList<NewsItemModel>, catId: String) {
        runOnUiThread {
            rv_search.apply {
                layoutManager = LinearLayoutManager(this@SearchActivity)
                // The last argument, newsList.size == 0, is the same test that updateNewsList
                // passes to setEnded.
                adapter = SearchListAdapter(newsList, presenter, searchKeyword!!, catId, resourceList, newsList.size == 0)
            }
            rv_search.animate()
                    .alpha(1f)
                    .setDuration(Options.animationDuration)
            anim_loading.setGone()
        }
    }

    override fun updateNewsList(newsList: ArrayList<NewsItemModel>) {
        runOnUiThread {
            // If no adapter exists yet because setNewsList has not run, the page that arrives is
            // dropped.
            if (rv_search.adapter != null) {
                (rv_search.adapter as SearchListAdapter).apply {
                    list.addAll(newsList)
                    setEnded(newsList.size == 0)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getNewsListFailed() {
        runOnUiThread {
            // A visible loading animation means that the first page never arrived, so the retry
            // button asks again with Options.lazyLoad_retry. Otherwise a later page failed, and
            // the adapter is told so through setGetNewListFail(true).
            if (anim_loading.visibility == View.VISIBLE) {
                anim_loading.setGone()
                iiv_loading_refresh.setVisible()

                iiv_loading_refresh.setOnClickListener {
                    iiv_loading_refresh.setGone()
                    anim_loading.setVisible()
                    presenter.getNewsList(Options.lazyLoad_retry, searchKeyword!!, catId!!)
                }
            } else {
                if (rv_search.adapter != null) {
                    (rv_search.adapter as SearchListAdapter).setGetNewListFail(true)
                    rv_search.adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun notFound() {
        runOnUiThread {
            anim_loading.setGone()
            tv_search_notFound.setVisible()
        }
    }
}
