package com.pridevia.news.com.model

/**
 * One business ad of the business list (`com/ads/...`). discount is a percentage, 0 for none;
 * distance (km) comes only with near-me answers.
 */
class AdsListModel(
    val id: Int,
    val title: String?,
    val description: String?,
    val image: String?,
    val phone: String?,
    val address: String?,
    val location: String?,
    val discount: Int,
    val distance: Double?
)
