/*
 * Loading states whose fields are shared, since each constant is a single instance.
 */
package com.pridevia.news.helper

enum class SimpleLoadingState {
    NONE, LOADING, SUCCESS, FAILURE;

    var affectedPosition: Int = -1
    var message: String? = null
}
