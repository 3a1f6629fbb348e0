/*
 * Wraps a list of comment items with a target and a type that defaults to 1.
 */
package com.pridevia.news.comments

import com.pridevia.news.data.model.CommentItem

data class SendModelFull(
    val arguments: List<CommentItem>,
    val target: String,
    val type: Int = 1
)
