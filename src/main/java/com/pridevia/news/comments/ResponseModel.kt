/*
 * Pairs a mutable list of comment responses with a target and a type that defaults to 1.
 */
package com.pridevia.news.comments

import com.pridevia.news.data.model.CommentResponse

data class ResponseModel(
    val arguments: MutableList<CommentResponse>,
    val target: String,
    val type: Int = 1
)
