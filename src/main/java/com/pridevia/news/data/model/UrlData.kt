package com.pridevia.news.data.model

/** Request parameters of a news list; take is the page size asked of the server. */
data class UrlData(val take: Int = 15)
