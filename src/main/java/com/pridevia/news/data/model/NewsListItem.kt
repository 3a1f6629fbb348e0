/*
 * One news entry; bookmarked and seen are var so a list can change them in place.
 */
package com.pridevia.news.data.model

data class NewsListItem(
    val id: Int,
    val title: String?,
    val video: String? = null,
    val largeThumbnail: Boolean = false,
    val regDate: String? = null,
    val download: String? = null,
    var bookmarked: Boolean = false,
    var seen: Boolean = false,
    val image: String? = null
)
