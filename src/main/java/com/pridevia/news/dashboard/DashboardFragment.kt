/*
 * Shows the paged dashboard list and keeps it alive across visits. On pause it hands its view
 * binding to the activity, and the next onCreateView reuses that binding when it still holds a
 * dashboard adapter. In that case it returns early. Otherwise it inflates a fresh view, builds the
 * adapter in initializeList and starts collecting the view model's paged news and bookmark
 * results. Login, pull-to-refresh and retries all act on the current listAdapter, so the adapter
 * must exist before those callbacks fire.
 */
package com.pridevia.news.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.R
import com.pridevia.news.adapter.BottomLoadingAdapter
import com.pridevia.news.adapter.TopLoadingAdapter
import com.pridevia.news.data.model.MDashboard
import com.pridevia.news.databinding.FragmentDashboardBinding
import com.pridevia.news.helper.SimpleLoadingState
import com.pridevia.news.helper.addMyRecyclerListener
import com.pridevia.news.home.NewsListActions
import com.pridevia.news.main.BaseFragment
import com.pridevia.news.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class DashboardFragment : Hilt_DashboardFragment(), NewsListActions {
    /**
     * Either freshly inflated or taken from the activity; onPause writes it back so the next
     * onCreateView can find it.
     */
    private lateinit var binding: FragmentDashboardBinding
    internal val viewModel: DashboardVM by viewModels()
    /**
     * Replaced on each initializeList call; the reuse path takes it from the kept RecyclerView
     * instead.
     */
    internal lateinit var listAdapter: DashboardAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dashboardBinding = (requireActivity() as MainActivity).dashboardBinding
        if (dashboardBinding == null) {
            binding = FragmentDashboardBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
            }
        } else {
            // Reuse the binding kept by the activity when it still holds a dashboard list, bare
            // (logged out) or inside the load-state chain
            val concatAdapter = dashboardBinding.rv.adapter as? ConcatAdapter
            // A logged-in list wraps the adapter in the ConcatAdapter built by
            // withLoadStateHeaderAndFooter; a logged-out list sets it directly, hence the
            // fallback.
            val dashboardAdapter = concatAdapter?.adapters?.find { it is DashboardAdapter } as? DashboardAdapter
                ?: dashboardBinding.rv.adapter as? DashboardAdapter
            if (dashboardAdapter != null) {
                container?.removeAllViews()
                listAdapter = dashboardAdapter
                binding = dashboardBinding.apply {
                    lifecycleOwner = viewLifecycleOwner
                }
                // The early return skips initializeList and the collectors below, so the reused
                // adapter keeps its loaded pages, listeners and scroll state.
                return binding.root
            }
            // A kept binding without a dashboard adapter is not reused; a new view is built as on
            // a first visit.
            binding = FragmentDashboardBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
            }
        }

        initializeList()
        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and restarts if it is created
            // again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.newsList.collect {
                        // Guards against emissions arriving before initializeList has assigned the
                        // adapter.
                        if (this@DashboardFragment::listAdapter.isInitialized) {
                            listAdapter.submitData(lifecycle, it)
                        }
                    }
                }
                launch {
                    viewModel.bookmarking.collect {
                        when (it.first) {
                            SimpleLoadingState.SUCCESS -> listAdapter.onBookmarkChange(
                                it.first.affectedPosition,
                                it.second
                            )

                            SimpleLoadingState.FAILURE -> {
                                // On failure the affected row is redrawn from current data and the
                                // state's message is shown.
                                listAdapter.notifyItemChange(it.first.affectedPosition)
                                toast(it.first.message)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each id is mapped to the first loaded item with that news id. Ids not loaded give -1
        // (NO_POSITION) and are dropped; e.g. ids [5, 9] against news ids [3, 5, 7] redraw only
        // position 1.
        setFragmentResultListener("listChange") { _, bundle ->
            val newsIds = bundle.getIntArray("newsIds") ?: return@setFragmentResultListener
            newsIds.map { id ->
                listAdapter.snapshot().items.indexOfFirst { it.news?.id == id }
            }.filterNot { it == RecyclerView.NO_POSITION }.forEach { listAdapter.notifyItemChange(it) }
        }
    }

    /**
     * After login the adapter is rebuilt so isLogin is read again and the load-state header and
     * footer are added. Emptying and refreshing are posted to run after the RecyclerView has taken
     * the new adapter.
     */
    internal fun onLoginClick() {
        showLoginBsh {
            binding.rv.adapter = null
            initializeList()
            binding.rv.post {
                listAdapter.submitData(lifecycle, PagingData.empty())
                viewModel.onRefresh()
            }
        }
    }

    override fun getSlider() {}

    override fun onSliderClick(newsId: Int) {}

    /**
     * The tag, image and news types assert that data is non-null; news also parses it as an Int,
     * which throws on non-numeric text. Unknown types do nothing.
     */
    internal fun onTopClick(item: MDashboard) {
        when (item.type) {
            "tag" -> navigate(
                DashboardFragmentDirections.dashboardToCat(
                    tag = item.data!!,
                    shortTitle = item.title
                )
            )

            "prices" -> navigate(DashboardFragmentDirections.dashboardToPrices())
            "image" -> navigate(
                DashboardFragmentDirections.dashboardToImage(
                    urls = arrayOf(item.data!!),
                    0
                )
            )

            "news" -> navigate(
                DashboardFragmentDirections.dashboardToDetail(
                    intArrayOf(item.data!!.toInt()),
                    0
                )
            )

            "football" -> navigate(DashboardFragmentDirections.dashboardToFootball())
            else -> {}
        }
    }

    private fun initializeList() {
        listAdapter = DashboardAdapter(
            tops = viewModel.getTops().toMutableList(),
            newsListActions = this,
            fontSize = viewModel.mFontSize().toFloat(),
            hasImages = viewModel.hasImagesInList(),
            autoDownload = viewModel.isAutoDownload(),
            onItemClick = ::onTopClick,
            isLogin = viewModel.isLogin(),
            onLoginClick = ::onLoginClick,
            isBookmarked = viewModel::isBookmarked,
            isSeen = viewModel::isSeen
        )
        // Scroll position is restored only once the adapter holds items, not against an empty list
        // before paging delivers data.
        listAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.rv.itemAnimator = null
        // Only logged-in users get load-state rows. The header follows refresh state and the
        // footer follows append state; both retries end in listAdapter.retry.
        if (viewModel.isLogin()) {
            val topAdapter = TopLoadingAdapter(::retry, loadError = true)
            val bottomAdapter = BottomLoadingAdapter(listAdapter::retry)
            val concatAdapter = listAdapter.withLoadStateHeaderAndFooter(
                header = topAdapter,
                footer = bottomAdapter
            )
            listAdapter.addLoadStateListener {
                topAdapter.loadState = it.refresh
                bottomAdapter.loadState = it.append
            }
            binding.rv.adapter = concatAdapter
        } else {
            binding.rv.adapter = listAdapter
        }
        binding.rv.addMyRecyclerListener()
        binding.srlMainNews.apply {
            setColorSchemeResources(R.color.orange)
            setProgressBackgroundColorSchemeResource(R.color.white)
            setOnRefreshListener {
                // The spinner is hidden at once; the emptied list and the reload make the progress
                // visible instead.
                binding.srlMainNews.isRefreshing = false
                listAdapter.submitData(lifecycle, PagingData.empty())
                viewModel.onRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setNabBarVisible(true)
        // Applies a font size changed elsewhere, redrawing every row only when the value actually
        // differs.
        if (this@DashboardFragment::listAdapter.isInitialized) {
            if (listAdapter.fontSize != viewModel.mFontSize().toFloat()) {
                listAdapter.fontSize = viewModel.mFontSize().toFloat()
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as MainActivity).dashboardBinding = binding
        viewModel.onPause()
        if (this@DashboardFragment::listAdapter.isInitialized) {
            // The adapter's pause runs on the view's next queue pass rather than inside onPause.
            binding.rv.post {
                listAdapter.onPause()
            }
        }
    }

    internal fun retry() {
        listAdapter.retry()
    }

    /**
     * Returns true only when the user is logged in and the request went to the view model;
     * otherwise it asks for login and returns false.
     */
    override fun onBookmarkClick(id: Int, position: Int, bookmarking: Boolean): Boolean {
        if (!viewModel.isLogin()) {
            requireLogin()
        } else {
            viewModel.onBookmarking(id, position, bookmarking)
            return true
        }
        return false
    }

    override fun getNewspapers() {}

    override fun onNewspaperClick(url: String) {}

    override fun onNewsClick(id: Int, position: Int) {
        // Detail receives the ids of all loaded news items and the clicked one's index within that
        // array, so it can page through them.
        val ids = listAdapter.snapshot().items.mapNotNull { it.news?.id }.toIntArray()
        val selectedPosition = ids.indexOf(id)
        navigate(DashboardFragmentDirections.dashboardToDetail(ids, selectedPosition))
    }

    override fun onFalClick() {}

    /**
     * An IllegalStateException from showing the login sheet is swallowed, so the call then does
     * nothing.
     */
    override fun requireLogin() = try {
        showLoginBsh {}
    } catch (ignore: IllegalStateException) {
    }

    override fun navToPrices() {
        navigate(DashboardFragmentDirections.dashboardToPrices())
    }
}
