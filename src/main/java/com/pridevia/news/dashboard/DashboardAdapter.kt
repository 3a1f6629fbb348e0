/*
 * Feeds a RecyclerView dashboard whose first row is a header holding a nested adapter over the top
 * items, followed by news rows from the submitted ListItem list. Each item's type field picks its
 * holder, and at bind time its bookmarked and seen flags are refreshed through the supplied
 * callbacks. The isLogin flag sets both the row count and the header's login prompt, so a
 * logged-out user sees only the header.
 */
package com.pridevia.news.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.BaseListAdapter
import com.pridevia.news.data.ListItem
import com.pridevia.news.data.model.MDashboard
import com.pridevia.news.databinding.RowDashboardBinding
import com.pridevia.news.home.NewsListActions
import com.pridevia.news.ui.DefaultViewHolder
import com.pridevia.news.ui.EmptyViewHolder
import com.pridevia.news.ui.ImageViewHolder
import com.pridevia.news.ui.VideoViewHolder

/**
 * View-type codes: items carry 100–102 in their type field, 103 marks the header at position 0,
 * and 200 stands for a null item.
 */
private const val VIEW_TYPE_NONE = 200
private const val VIEW_TYPE_TOP = 103
private const val VIEW_TYPE_DEFAULT = 100
private const val VIEW_TYPE_IMAGE = 101
private const val VIEW_TYPE_VIDEO = 102

class DashboardAdapter(
    private val tops: MutableList<MDashboard>,
    private val newsListActions: NewsListActions,
    var fontSize: Float,
    private val hasImages: Boolean,
    private val autoDownload: Boolean,
    private val onItemClick: (MDashboard) -> Unit,
    var isLogin: Boolean,
    private val onLoginClick: () -> Unit,
    private val isBookmarked: (Int) -> Boolean,
    private val isSeen: (Int) -> Boolean
) : BaseListAdapter<ListItem>(COMPARATOR) {

    /**
     * When logged out, the count is forced to 1 so only the header shows; when logged in, it is
     * the size of the submitted list.
     */
    override fun getItemCount(): Int {
        return when {
            !isLogin -> 1
            else -> super.getItemCount()
        }
    }

    /**
     * Position 0 is always the header, whatever list item sits at index 0. For example, an item
     * with type 101 at position 3 gets an ImageViewHolder, and a null item gets 200.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_TOP
            else -> getItem(position)?.type ?: VIEW_TYPE_NONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopVH) {
            holder.bind()
        } else {
            val item = getItem(position) ?: return
            // These flags are recomputed from the callbacks on every bind, so a bookmark changed
            // elsewhere appears once the row is rebound.
            item.news?.bookmarked = isBookmarked(item.news!!.id)
            item.news?.seen = isSeen(item.news!!.id)
            // EmptyViewHolder matches no branch and is left unbound.
            when (holder) {
                is DefaultViewHolder -> holder.bind(
                    item.news, position, newsListActions, fontSize,
                    item.isSponsored, item.isLastSeen, hasImages
                )
                is ImageViewHolder -> holder.bind(
                    item.news, newsListActions, position, fontSize, item.isLastSeen,
                    hasImages, autoDownload
                )
                is VideoViewHolder -> holder.bind(
                    null, item.news, newsListActions, position,
                    link = item.news?.download,
                    fontSize = fontSize, lastSeen = item.isLastSeen, hasImages = hasImages,
                    autoDownload = autoDownload, page = "dashboard"
                )
            }
        }
    }

    /**
     * Unknown type codes fall through to the same empty holder as 200.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NONE -> EmptyViewHolder.from(parent)
            VIEW_TYPE_IMAGE -> ImageViewHolder.from(parent)
            VIEW_TYPE_VIDEO -> VideoViewHolder.from(parent)
            VIEW_TYPE_DEFAULT -> DefaultViewHolder.from(parent)
            VIEW_TYPE_TOP -> {
                val binding =
                    RowDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TopVH(binding)
            }
            else -> EmptyViewHolder.from(parent)
        }
    }

    inner class TopVH(private val binding: RowDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // A new DashboardTopAdapter over the shared tops list is attached each time the header
            // binds.
            binding.rv.adapter = DashboardTopAdapter(tops, onItemClick)
            // show not login message
            binding.clNotLogin.visibility = if (isLogin) View.GONE else View.VISIBLE
            binding.tvLogin.setOnClickListener { onLoginClick() }
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(
                oldItem: ListItem,
                newItem: ListItem
            ): Boolean {
                // Items without news never count as the same, so DiffUtil treats them as removed
                // and reinserted.
                return oldItem.news != null && newItem.news != null && oldItem.news.id == newItem.news.id
            }

            // Contents are compared only by news id, so edits to other fields of a news item with
            // the same id produce no change update.
            override fun areContentsTheSame(
                oldItem: ListItem,
                newItem: ListItem
            ): Boolean =
                oldItem.news != null && newItem.news != null && oldItem.news.id == newItem.news.id
        }
    }
}
