/*
 * Suspends while passing the view model's news body flow to NewsDetailCollector.
 */
package com.pridevia.news.detail

internal suspend fun DetailInnerFragment.collectNewsBody() {
    viewModel.newsBody.collect(NewsDetailCollector(this))
}
