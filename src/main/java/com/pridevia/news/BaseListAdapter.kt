/*
 * A paging adapter base that also implements VideoActions: each change callback redraws one row,
 * and onPause stops the slider job.
 */
package com.pridevia.news

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job

abstract class BaseListAdapter<T : Any>(diffUtil: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, RecyclerView.ViewHolder>(diffUtil), VideoActions {

    var sliderJob: Job? = null

    override fun notifyItemChange(position: Int) {
        notifyItemChanged(position)
    }

    fun onBookmarkChange(position: Int, isBookmarked: Boolean) {
        notifyItemChanged(position)
    }

    override fun onPause() {
        // Setting the job to null after cancelling means a repeated pause does nothing, and a new
        // job can be stored later.
        sliderJob?.let {
            it.cancel()
            sliderJob = null
        }
    }
}
