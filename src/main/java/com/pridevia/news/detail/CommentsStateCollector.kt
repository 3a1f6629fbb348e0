/*
 * Hands each comments loading state to the adapter and asks it to refresh the comments row, after
 * a short pause.
 */
package com.pridevia.news.detail

import com.pridevia.news.helper.SimpleLoadingState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CommentsStateCollector(
    private val fragment: DetailInnerFragment
) : FlowCollector<SimpleLoadingState> {
    override suspend fun emit(value: SimpleLoadingState) {
        // The 200 ms wait runs for every emission. States that arrive before listAdapter exists
        // are discarded, not queued.
        delay(200)
        // listAdapter is lateinit and may not be assigned yet
        val adapter = try {
            fragment.listAdapter
        } catch (e: UninitializedPropertyAccessException) {
            return
        }

        adapter.commentsLoadingState = value
        adapter.notifyItemChange(
            adapter.commentsPosition
        )
    }
}
