/*
 * Banner record whose three fields are all nullable, so any may be missing.
 */
package com.pridevia.news.data.model

data class BannerModel(
    val Type: Int?,
    val Image: String?,
    val Website: String?
)
