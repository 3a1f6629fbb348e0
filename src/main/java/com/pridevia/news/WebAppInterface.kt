/*
 * Exposes methods to JavaScript running in a WebView; showImage opens PhotoViewerActivity with the
 * clicked position and the page's image list.
 */
package com.pridevia.news

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.pridevia.news.ui.photoViewer.PhotoViewerActivity

class WebAppInterface(
    private var mContext: Context,
    private var pics: ArrayList<String>?
) {
    @JavascriptInterface
    fun showImage(pos: String) {
        // The position goes on as the String received from JavaScript under "POS", and pics may be
        // null under "IMAGES".
        mContext.startActivity(
            Intent(mContext, PhotoViewerActivity::class.java)
                .putExtra("POS", pos)
                .putExtra("IMAGES", pics)
        )
    }

    @JavascriptInterface
    fun showVideo(urlTitle: String) {

    }
}
