/*
 * Suspends while collecting the view model's body loading states into a BodyStateCollector for
 * this fragment.
 */
package com.pridevia.news.detail

suspend fun DetailInnerFragment.collectBodyState() {
    viewModel.bodyState.collect(BodyStateCollector(this))
}
