/*
 * Copies each non-empty comments emission into the adapter's comment list, replacing the items
 * that were there before.
 */
package com.pridevia.news.detail

import com.pridevia.news.data.model.CommentItem
import kotlinx.coroutines.flow.FlowCollector

internal class CommentsCollector(
    private val fragment: DetailInnerFragment
) : FlowCollector<List<CommentItem>?> {
    override suspend fun emit(value: List<CommentItem>?) {
        // listAdapter is lateinit and may not be assigned yet
        val adapter = try {
            fragment.listAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // Null or empty lists, and emissions that arrive before listAdapter exists, are dropped
        // rather than clearing the comments already shown.
        if (!value.isNullOrEmpty() && adapter != null) {
            adapter.commentList.clear()
            adapter.commentList.addAll(value)
        }
    }
}
