/*
 * Pairs a row's view type with optional news; the flags declared in the body stay outside equals,
 * hashCode and copy.
 */
package com.pridevia.news.data

import com.pridevia.news.data.model.NewsListItem

/** One row of a news list; type is the row's view type. */
data class ListItem(val type: Int, val news: NewsListItem?) {
    var isSponsored = false
    var isLastSeen = false
}
