/*
 * Stores each emitted banner on the fragment, then triggers its bottom-banner handling.
 */
package com.pridevia.news.detail

import com.pridevia.news.data.model.BannerModel
import kotlinx.coroutines.flow.FlowCollector

class BannerCollector(private val fragment: DetailInnerFragment) : FlowCollector<BannerModel> {
    override suspend fun emit(value: BannerModel) {
        fragment.run {
            // Assigned before the callback runs, so the new value is already in place.
            bannerModel = value
            onBottomBannerReceived()
        }
    }
}
