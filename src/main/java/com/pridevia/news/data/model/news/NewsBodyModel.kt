/*
 * Extends FavModel with body, cat_id and hits. This constructor never passes favMillis, so it
 * stays null.
 */
package com.pridevia.news.data.model.news

import androidx.annotation.Keep

@Keep
class NewsBodyModel(record_id: String?, title: String?, pdate: String?, var body: String?, val cat_id: String, val hits: String?) : FavModel(record_id, title, pdate)
