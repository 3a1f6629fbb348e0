/*
 * Wraps comments for sending, with the target defaulting to "News" and the type to 1.
 */
package com.pridevia.news.comments

import com.pridevia.news.data.model.SendCommentModel

data class SendModelSimple(
    val arguments: List<SendCommentModel>,
    val target: String = "News",
    val type: Int = 1
)
