/*
 * Immutable wrapper around a single non-null record_id string.
 */
package com.pridevia.news.data.model.news

data class NewsIdModel(val record_id: String)
