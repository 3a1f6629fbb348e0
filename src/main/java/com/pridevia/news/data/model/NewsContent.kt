/*
 * Recursive content tree node; text stays mutable, children nest further NewsContent.
 */
package com.pridevia.news.data.model

import java.util.ArrayList

data class NewsContent(
    val attr: ContentAttr?,
    val tag: String?,
    var text: String?,
    val children: ArrayList<NewsContent>?
)
