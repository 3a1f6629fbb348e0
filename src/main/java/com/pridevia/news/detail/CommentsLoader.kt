/*
 * Suspends while passing the view model's comments flow to CommentsCollector.
 */
package com.pridevia.news.detail

internal suspend fun DetailInnerFragment.collectComments() {
    viewModel.comments.collect(CommentsCollector(this))
}
