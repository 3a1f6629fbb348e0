/*
 * Suspends while collecting the view model's banner flow into a BannerCollector for this fragment.
 */
package com.pridevia.news.detail

suspend fun DetailInnerFragment.collectBanner() {
    viewModel.banner.collect(BannerCollector(this))
}
