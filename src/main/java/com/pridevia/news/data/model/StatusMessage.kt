/*
 * Wraps each response as an optional message plus an optional payload of type T.
 */
package com.pridevia.news.data.model

data class StatusMessage<T>(val message: String?, val obj: T?)
