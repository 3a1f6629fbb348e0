/*
 * Immutable result holding a success flag and a message string.
 */
package com.pridevia.news.data.model.comments

data class AddCommentModel(val success: Boolean, val message: String)
