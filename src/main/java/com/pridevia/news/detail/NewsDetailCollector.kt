/*
 * Builds the detail screen from each non-null news body. It stores the model, creates a
 * DetailAdapter and attaches it, wires the comment, share and dark-mode controls, and shows the
 * comment count. listAdapter is first assigned here, so the other collectors drop their data until
 * this runs. Click handlers capture this emission's model.
 */
package com.pridevia.news.detail

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.data.model.NewsDetailModel
import com.pridevia.news.helper.addMyRecyclerListener
import com.pridevia.news.helper.beVisible
import com.pridevia.news.helper.shareNews
import com.pridevia.news.helper.SimpleLoadingState
import com.pridevia.news.helper.trackEvent
import kotlinx.coroutines.flow.FlowCollector

internal class NewsDetailCollector(
    private val fragment: DetailInnerFragment
) : FlowCollector<NewsDetailModel?> {
    override suspend fun emit(value: NewsDetailModel?) {
        // Returns early when the model is null or the view binding is null, so the binding!! calls
        // below do not throw.
        if (value == null || fragment.binding == null) return

        fragment.newsDetail = value
        val fontSize = fragment.viewModel.mFontSize().toFloat()
        // A new adapter is built on every emission, so comments held by a previous adapter are not
        // carried over.
        fragment.listAdapter = DetailAdapter(
            newsDetailModel = value,
            fontSize = fontSize,
            actions = fragment,
            topRelatedEnable = fragment.viewModel.isTopRelatedEnable,
            hasImagesInList = fragment.viewModel.hasImagesInList(),
            isAutoDownload = fragment.viewModel.isAutoDownload,
            isCommentEnable = value.canReceiveComment == true
        )
        // canReceiveComment is nullable, and null hides both the comments-off notice and the
        // comment icon.
        fragment.binding!!.ivCommentsOff.isVisible = value.canReceiveComment == false
        fragment.binding!!.tvCommentsOff.isVisible = value.canReceiveComment == false
        fragment.binding!!.ivAdComment.isVisible = value.canReceiveComment == true

        fragment.listAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Relateds that finished loading while no adapter existed may have been dropped by
        // RelatedsCollector, so they are copied in here from the view model's current value.
        if (fragment.viewModel.relatedsState.value == SimpleLoadingState.SUCCESS) {
            if (fragment.listAdapter.relatedList.isEmpty() && !fragment.viewModel.relateds.value.isNullOrEmpty()) {
                fragment.listAdapter.relatedList.addAll(fragment.viewModel.relateds.value!!)
            }
            fragment.listAdapter.relatedsLoadingState = SimpleLoadingState.SUCCESS
        }

        fragment.binding!!.rv.adapter = fragment.listAdapter
        fragment.binding!!.rv.addMyRecyclerListener(adjustFont = true)

        fragment.binding!!.ivAdComment.setOnClickListener {
            trackEvent("NEWS_TO_COMMENTS", mapOf("from" to "icon"))
            fragment.navigate(
                DetailContainerFragmentDirections.detailToComments(
                    newsId = fragment.newsId,
                    newsTitle = value.title
                )
            )
        }
        fragment.binding!!.tvCommentCount.setOnClickListener { fragment.binding!!.ivAdComment.performClick() }
        fragment.binding!!.ivShare.setOnClickListener {
            fragment.requireContext().shareNews(
                id = value.id,
                title = value.title
            )
        }
        fragment.binding!!.ivDark.setOnClickListener {
            trackEvent("NEWS_DARK")
            fragment.viewModel.toggleDarkMode()
            fragment.requireActivity().recreate()
        }

        val commentCount = value.commentsNumber
        // The badge is only shown for a nonzero count when comments are allowed. It is never
        // hidden here, so a count of 0 leaves its earlier visibility unchanged.
        if (value.canReceiveComment == true && commentCount != null && commentCount != 0) {
            fragment.binding!!.tvCommentCount.beVisible()
            fragment.binding!!.tvCommentCount.text = commentCount.toString()
        }

        fragment.prepareBookmarkIcon()

        (fragment.requireParentFragment() as? DetailContainerFragment)
            ?.addChangeId(fragment.newsId)
    }
}
