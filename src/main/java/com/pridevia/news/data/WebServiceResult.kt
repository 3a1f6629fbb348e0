package com.pridevia.news.data

/**
 * Result of a web service call: either the returned data or the exception that occurred.
 */
sealed class  WebServiceResult<out T:Any>{

    data class Success<out T : Any>(val data: T) : WebServiceResult<T>()
    /**
     * Error extends WebServiceResult<Nothing>, so covariance lets it stand for any T.
     */
    data class Error(val exception: Exception) : WebServiceResult<Nothing>()
}
