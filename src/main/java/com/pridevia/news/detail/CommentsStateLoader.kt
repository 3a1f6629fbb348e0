/*
 * Suspends while passing the view model's comments loading states to CommentsStateCollector.
 */
package com.pridevia.news.detail

internal suspend fun DetailInnerFragment.collectCommentsState() {
    viewModel.commentsState.collect(CommentsStateCollector(this))
}
