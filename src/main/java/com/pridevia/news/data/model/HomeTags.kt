/*
 * Serializable wrapper for HomeTag items; a missing list decodes as empty.
 */
package com.pridevia.news.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeTags(val list: List<HomeTag> = emptyList())
