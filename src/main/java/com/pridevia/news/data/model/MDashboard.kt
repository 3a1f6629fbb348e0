/*
 * Serializable dashboard entry whose data may be null; image, title, type required.
 */
package com.pridevia.news.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MDashboard(
    val data: String?,
    val image: String,
    val title: String,
    val type: String
)
