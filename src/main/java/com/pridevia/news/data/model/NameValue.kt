/*
 * Pairs an optional name with an optional whole-number Long value.
 */
package com.pridevia.news.data.model

data class NameValue(val name: String?, val value: Long?)
