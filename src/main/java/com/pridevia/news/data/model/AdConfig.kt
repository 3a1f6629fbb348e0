package com.pridevia.news.data.model

/**
 * One ad slot: the position it fills, whether it shows, and which network serves it ("tapsell").
 */
data class AdConfig(
    val adPositionId: Int,
    val active: Boolean,
    val advertiser: String
)
