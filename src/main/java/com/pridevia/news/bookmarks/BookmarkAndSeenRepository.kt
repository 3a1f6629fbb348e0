/*
 * Bookmarks and seen marks are stored as keys in one Paper book, named "bookmark" or "seen"
 * followed by the id; only a key's presence counts, never its value.
 */
package com.pridevia.news.bookmarks

import io.paperdb.Paper
import javax.inject.Inject
import javax.inject.Singleton

/** The bookmarked and seen news ids kept on the device (Paper book "bookmarkAndSeen"). */
@Singleton
class BookmarkAndSeenRepository @Inject constructor() {
    private val book get() = Paper.book("bookmarkAndSeen")

    fun isBookmarked(id: Int) = book.contains("bookmark$id")

    fun isSeen(id: Int) = book.contains("seen$id")

    fun addBookmark(id: Int) {
        book.write("bookmark$id", true)
    }

    fun removeBookmark(id: Int) {
        book.delete("bookmark$id")
    }
}
