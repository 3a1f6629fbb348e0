/*
 * Two Paging LoadStateAdapters share one view holder that shows a spinner, an error text and a
 * retry button for whatever load state a list header or footer is given. The top adapter shows its
 * row while loading and, only when built with loadError, on failure too; the bottom adapter keeps
 * the base class rule for when a row appears. Both pass the same retry lambda to every holder, and
 * each holder calls it on every click of its button.
 */
package com.pridevia.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.R

/** A list's loading row: a spinner while loading, the error and a retry button on failure. */
class LoadingStateVH(parent: ViewGroup, private val retry: () -> Unit) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.row_loading_state, parent, false)
) {
    /**
     * Every bind sets all three views, so a recycled row going from Error back to Loading hides
     * the old message and button.
     */
    fun bind(state: LoadState) {
        itemView.findViewById<View>(R.id.pbLoading).visibility =
            if (state is LoadState.Loading) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tvError).apply {
            visibility = if (state is LoadState.Error) View.VISIBLE else View.GONE
            // A missing error message gives a null text, so the error line shows empty.
            text = (state as? LoadState.Error)?.error?.message
        }
        itemView.findViewById<View>(R.id.btnRetry).apply {
            visibility = if (state is LoadState.Error) View.VISIBLE else View.GONE
            setOnClickListener { retry() }
        }
    }
}

/** Top of a list; loadError also shows the failure row, else only the spinner. */
class TopLoadingAdapter(private val retry: () -> Unit, private val loadError: Boolean) :
    LoadStateAdapter<LoadingStateVH>() {
    override fun displayLoadStateAsItem(loadState: LoadState) =
        loadState is LoadState.Loading || (loadError && loadState is LoadState.Error)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = LoadingStateVH(parent, retry)

    override fun onBindViewHolder(holder: LoadingStateVH, loadState: LoadState) = holder.bind(loadState)
}

class BottomLoadingAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadingStateVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = LoadingStateVH(parent, retry)

    override fun onBindViewHolder(holder: LoadingStateVH, loadState: LoadState) = holder.bind(loadState)
}
