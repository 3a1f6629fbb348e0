/*
 * Wraps one bookmarked news item, held as non-null content.
 */
package com.pridevia.news.data.model

data class BookmarkResult(
    val content: NewsListItem
)
