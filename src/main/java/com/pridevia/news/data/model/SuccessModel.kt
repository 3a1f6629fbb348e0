/*
 * Immutable pair of a success flag and an integer status code.
 */
package com.pridevia.news.data.model

data class SuccessModel(val success: Boolean, val status: Int)
