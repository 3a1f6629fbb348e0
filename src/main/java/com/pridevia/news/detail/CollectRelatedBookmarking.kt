/*
 * Suspends while collecting related-item bookmark results into a RelatedBookmarkCollector for this
 * fragment.
 */
package com.pridevia.news.detail

suspend fun DetailInnerFragment.collectRelatedBookmarking() {
    viewModel.relatedBookmarking.collect(RelatedBookmarkCollector(this))
}
