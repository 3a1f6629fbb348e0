/*
 * Immutable news item in which only pdate is non-null. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.pridevia.news.data.model.news

import androidx.annotation.Keep

@Keep
data class NewsItemModel(val record_id: String?, val title: String?, val pdate: String, val title2: String?, val subtitle: String?, val cat_id: String?, val nvimg: String?, val special: Int?)
