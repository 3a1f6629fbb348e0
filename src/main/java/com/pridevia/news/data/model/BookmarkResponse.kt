/*
 * Wraps bookmark results in a mutable ArrayList, each result holding one news item.
 */
package com.pridevia.news.data.model

data class BookmarkResponse(
    val results: ArrayList<BookmarkResult>
)
