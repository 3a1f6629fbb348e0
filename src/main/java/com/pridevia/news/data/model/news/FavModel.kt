/*
 * Open base holding a record's id, title and pdate, with favMillis defaulting to null.
 */
package com.pridevia.news.data.model.news

open class FavModel(
        val record_id: String?,
        val title: String?,
        val pdate: String?,
        val favMillis: Long? = null)
