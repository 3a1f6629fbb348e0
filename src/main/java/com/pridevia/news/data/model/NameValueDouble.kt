/*
 * Pairs an optional name with an optional fractional Double value.
 */
package com.pridevia.news.data.model

data class NameValueDouble(val name: String?, val value: Double?)
