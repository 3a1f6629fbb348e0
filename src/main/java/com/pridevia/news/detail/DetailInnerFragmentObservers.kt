/*
 * Connects a DetailInnerFragment to its view model's flows. Each flow is collected in its own
 * coroutine in the given scope, and most collectors launch a new coroutine for each emission so
 * collection carries on while that emission is handled. Content and summary form a chain: non-null
 * content is stored and triggers getSummary. A non-null summary then sets up the pager, bookmark
 * icon, summary text, TTS state and content loading, and a successful load requests tags. The
 * other collectors drive the error view, the relateds list items and the bookmark icon.
 */
package com.pridevia.news.detail

import android.view.View
import androidx.core.view.isVisible
import com.pridevia.news.R
import com.pridevia.news.helper.SimpleLoadingState
import com.pridevia.news.helper.beGone
import com.pridevia.news.helper.beVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun DetailInnerFragment.observeAll(scope: CoroutineScope) {
    scope.launch { // summary
        viewModel.summary.collect {
            scope.launch {
                if (null == it) return@launch
                newsDetail.justSummary = it.news
                // Once the pager has an adapter, later summaries only replace justSummary, so the
                // setup below runs once.
                if (vp.adapter != null) return@launch // prevent for multiple execution
                // With a null binding or a hidden root, setup is skipped; a later summary emission
                // while visible performs it.
                if (binding?.root?.isVisible != true) return@launch
                // The coroutine handling this emission is passed on to initVp.
                val sectionScope = this
                scope.launch {
                    initVp(sectionScope)
                }
                scope.launch {
                    binding?.apply {
                        ivBookmark.beVisible()
                        prepareBookmarkIcon()
                        newsDetail.justSummary?.apply {
                            tvSummary.text = summary
                        }
                    }
                }
                scope.launch {
                    viewModel.getTtsState()
                }
                scope.launch {
                    // The callback's flag is true on success, and only then are tags requested.
                    newsDetail.loadContent(requireContext()) {
                        if (it) {
                            viewModel.getTags()
                        }
                    }
                }
            }
        }
    }
    scope.launch { // download (one time)
        viewModel.downloadState.collect { isSuccess ->
            scope.launch {
                // Saves only when the download succeeded and content is already held.
                if (isSuccess && newsDetail.justContent != null) {
                    contentDrawer.saveToDisk()
                }
            }
        }
    }
    scope.launch { // notfound
        viewModel.notFoundState.collect { isNotFound ->
            scope.launch {
                // The error view appears only while no summary is held, so a loaded article stays
                // on screen.
                if (null == newsDetail.justSummary) {
                    binding?.lavError?.beVisible()
                    binding?.ivError?.beVisible()
                    // Not found plays the not-found animation; otherwise the disconnected icon is
                    // shown with a paused animation.
                    if (isNotFound) {
                        binding?.lavError?.setAnimation(R.raw.not_found)
                        binding?.lavError?.playAnimation()
                    } else {
                        binding?.ivError?.setImageResource(R.drawable.fa_cable_disconnected_solid)
                        binding?.lavError?.setAnimation(R.raw.main_404)
                        binding?.lavError?.pauseAnimation()
                    }
                    // Tapping the error animation runs init() again.
                    binding?.lavError?.setOnClickListener {
                        init()
                    }
                }
            }
        }
    }
    scope.launch { // relateds
        viewModel.relateds.collect {
            // An equal list is ignored; an empty list is stored, but the list and its heading keep
            // their current visibility.
            if (listAdapter.relateds == it) return@collect
            listAdapter.relateds = it
            if (it.isNotEmpty()) {
                listAdapter.notifyItemChange(listAdapter.relatedsPosition)
                binding?.rvRelateds?.beVisible()
                binding?.tvSimilar?.beVisible()
            }
        }
    }
    scope.launch { // relateds loading state
        viewModel.relatedsState.collect {
            // skip until the adapter has been set up
            try {
                // Reading the unset listAdapter throws, so states emitted before the adapter
                // exists are dropped.
                listAdapter
            } catch (e: UninitializedPropertyAccessException) {
                return@collect
            }
            if ( it == listAdapter.relatedsLoadingState) return@collect
            // Waits 200 ms before storing the state and redrawing the relateds item.
            delay(200)
            listAdapter.relatedsLoadingState = it
            listAdapter.notifyItemChange(listAdapter.relatedsPosition)
        }
    }
    scope.launch { // bookmark
        viewModel.bookmarking.collect {
            binding?.apply {
                // first is the loading state; second is the new bookmarked flag, read only on
                // SUCCESS.
                when (it.first) {
                    SimpleLoadingState.LOADING -> {
                        animBookmark.beVisible()
                        ivBookmark.visibility = View.INVISIBLE
                    }

                    SimpleLoadingState.SUCCESS -> {
                        newsDetail.bookmarked = it.second
                        prepareBookmarkIcon()
                        animBookmark.beGone()
                        ivBookmark.beVisible()
                        // Marks newsId as changed in the parent container; any exception, such as
                        // having no parent fragment, is ignored.
                        try {
                            (requireParentFragment() as? DetailContainerFragment)?.addChangeId(newsId)
                        } catch (e: Exception) {
                        }
                    }

                    SimpleLoadingState.FAILURE -> {
                        animBookmark.beGone()
                        ivBookmark.beVisible()
                        toast(it.first.message)
                    }

                    else -> {}
                }
            }
        }
    }
    scope.launch { // content
        viewModel.content.collect {
            scope.launch {
                // Null content is ignored; getSummary's result arrives through the summary
                // collector above.
                if (null != it) {
                    newsDetail.justContent = it.newsContent
                    viewModel.getSummary()
                }
            }
        }
    }

}
