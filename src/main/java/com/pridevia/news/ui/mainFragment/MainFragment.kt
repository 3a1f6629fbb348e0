/*
 * Shows a news list in a RecyclerView and acts as the view for a presenter built from
 * FragmentPresenterImp and FragmentModelImp. Each load clears the adapter and shows a skeleton
 * placeholder, then the presenter answers through setNewsList, updateNewsList, getNewsListFailed
 * or isFromCache, and each of these switches to the UI thread before touching views. Because a
 * load always starts from a null or skeleton adapter, failure handling can tell "nothing loaded
 * yet" apart from a failed later page. The root view is cached, and native banner responses are
 * released in onDestroy.
 */
package com.pridevia.news.ui.mainFragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.adapter.NewsAdapter
import com.pridevia.news.data.model.news.NewsItemModel
import com.pridevia.news.ui.base.BaseFragment
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonAdapter
import com.mikepenz.iconics.view.IconicsImageView

import ir.tapsell.plus.TapsellPlus

class MainFragment : BaseFragment(), FragmentView {
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    private lateinit var iivRefresh: IconicsImageView
    private lateinit var rvNews: RecyclerView
    private lateinit var srlRefresh: SwipeRefreshLayout
    private lateinit var clAdTapsell: FrameLayout
    private lateinit var presenter: FragmentPresenter

    private var rootView: View? = null

    /** Tapsell Banner  */
    private var tapsellResponseId: String? = null

    /**
     * Last requested sort order. getNewsList stores it, and the first load and the retry button
     * reuse it.
     */
    private var sortType: Options.SortType = Options.SortType.MOST_NEWS


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning the cached root skips view lookup and presenter creation, so both happen only
        // once per fragment instance.
        if (rootView != null) return rootView

        rootView = inflater.inflate(R.layout.fragment_main, container, false)

        rvNews = rootView!!.findViewById(R.id.rv_main_news)
        srlRefresh = rootView!!.findViewById(R.id.srl_main)
        iivRefresh = rootView!!.findViewById(R.id.iiv_main_refresh)
        clAdTapsell = rootView!!.findViewById(R.id.adContainer)

        srlRefresh.setColorSchemeResources(R.color.colorAccent)
        srlRefresh.setProgressBackgroundColorSchemeResource(R.color.white)

        presenter = FragmentPresenterImp(this, FragmentModelImp())
        // The presenter reads the fragment arguments before the delayed first load is posted.
        presenter.onGetArguments(arguments)

        // Without a smooth scrollbar the scroll offset counts whole rows, so the slider row at
        // height 0 (tabs without a slider) still counts as the top and a pull there refreshes.
        rvNews.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            .apply { isSmoothScrollbarEnabled = false }

        // The first load is posted to run 200 ms later, after onCreateView has returned the root
        // view.
        rvNews.postDelayed(
            {
                getNewsList(sortType)
            },
            200
        )
        return rootView
    }

    /**
     * The skeleton is built once with four placeholder rows, a 30-degree shimmer and an 800 ms
     * animation. Later calls only show that same screen again.
     */
    private fun showSkeleton() {
        if (skeletonScreen == null)
            skeletonScreen =
                Skeleton.bind(rvNews)
                    .angle(30)
                    .count(4)
                    .duration(800)
                    .adapter(rvNews.adapter)
                    .load(R.layout.item_loading_skeleton)
                    .show()
        else
            skeletonScreen?.show()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh always reloads with MOST_NEWS, whatever sortType is currently stored.
        srlRefresh.post {
            srlRefresh.setOnRefreshListener {
                getNewsList(Options.SortType.MOST_NEWS, true)
            }
        }
    }

    override fun setNewsList(
        newsList: ArrayList<NewsItemModel>,
        idList: ArrayList<String>,
        hasSlider: Boolean,
        hasBanner: Boolean?,
        sortType: Options.SortType,
        url: String,
        catId: String
    ) {
        (mActivity as Activity).runOnUiThread {
            // An empty list is passed to the adapter as the isArticle flag.
            val isArticle = newsList.isEmpty()

            rvNews.adapter = NewsAdapter(
                newsList, idList, presenter, hasSlider, sortType, isArticle,
                false, Options.getFontSize(), url, resourceList, catId
            )

            // The spinner is stopped only after the new adapter has replaced the skeleton.
            srlRefresh.isRefreshing = false
        }
    }

    override fun updateNewsList(
        newsList: ArrayList<NewsItemModel>, idList: ArrayList<String>, url: String
    ) {
        (mActivity as Activity).runOnUiThread {
            val adapter = rvNews.adapter
            // A page that arrives while the skeleton adapter or no adapter is set is dropped.
            if (adapter != null && adapter is NewsAdapter) {
                adapter.updateList(newsList, idList, url)
            }
        }
    }

    override fun getNewsListFailed() {
        (mActivity as Activity).runOnUiThread {
            // For example, if the first load fails while the SkeletonAdapter is set, or a
            // pull-to-refresh fails, the list is cleared and the retry icon is shown. If a later
            // page fails under a loaded NewsAdapter, the rows stay and the adapter is only
            // flagged.
            if (srlRefresh.isRefreshing || (rvNews.adapter == null || rvNews.adapter is SkeletonAdapter)) {
                srlRefresh.isRefreshing = false
                setVisible(iivRefresh)
                rvNews.adapter = null

                // Retry reloads with the stored sortType. getNewsList already shows the skeleton,
                // so the showSkeleton call here reuses that same screen.
                iivRefresh.setOnClickListener {
                    setGone(iivRefresh)
                    getNewsList(sortType)
                    showSkeleton()
                }
            } else {
                val adapter = rvNews.adapter as NewsAdapter
                adapter.getNewListFail = true
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Clearing the adapter before showSkeleton is what lets getNewsListFailed recognise an
     * unfinished first load. If mActivity is null, nothing runs and no request is made.
     */
    override fun getNewsList(sortType: Options.SortType, isPullToRefresh: Boolean) {
        mActivity?.runOnUiThread {
            this.sortType = sortType

            setGone(iivRefresh)
            rvNews.adapter = null

            showSkeleton()

            presenter.getNewsList(Options.lazyLoad_firstPage, sortType)
        }
    }

    override fun isFromCache() {
        (mActivity as Activity).runOnUiThread {
            // Shown with a fixed long message when the presenter reports that data came from the
            // cache.
            Toast.makeText(
                mActivity,
                "توجه : به دلیل عدم ارتباط دستگاه شما به اینترنت، اطلاعات از حافظه آفلاین نشان داده شده است.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        val adapter = rvNews.adapter
        // On return, rows are redrawn with the current font size from Options, unless
        // Options.isRecreated is set.
        if (adapter != null && adapter is NewsAdapter && !Options.isRecreated) {
            adapter.fontSize = Options.getFontSize()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        try {
            // The check lets onDestroy run even if onCreateView never assigned rvNews. Any
            // exception from the banner calls is swallowed so super.onDestroy still runs.
            if (::rvNews.isInitialized) {
                if (tapsellResponseId != null) {
                    TapsellPlus.destroyNativeBanner(
                        requireActivity(), tapsellResponseId
                    )
                    tapsellResponseId = null
                }
                if ((rvNews.adapter as? NewsAdapter)?.tapsellHamsanResponseId != null) {
                    TapsellPlus.destroyNativeBanner(
                        requireActivity(),
                        (rvNews.adapter as? NewsAdapter)?.tapsellHamsanResponseId
                    )
                }
            }
        } catch (e: Exception) {
        }

        super.onDestroy()
    }
}
