/*
 * Serializable record with required title and type, nullable id and tag, and isTrend defaulting to
 * false.
 */
package com.pridevia.news.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeTag(
    val title: String,
    val type: String,
    val id: Int?,
    val tag: String?,
    val isTrend: Boolean? = false,
)
