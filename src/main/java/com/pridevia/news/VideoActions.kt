/*
 * Callbacks to refresh one list position and to pause playback.
 */
package com.pridevia.news

interface VideoActions {
    fun notifyItemChange(position: Int)
    fun onPause()
}
