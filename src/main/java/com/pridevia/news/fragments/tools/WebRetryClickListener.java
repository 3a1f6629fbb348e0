/*
 * Hides WebFragment's retry view and loads its url again.
 */
package com.pridevia.news.fragments.tools;

import android.view.View;

import com.pridevia.news.helpers.ViewUtils;

class WebRetryClickListener implements View.OnClickListener {
    final WebFragment fragment;

    WebRetryClickListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Hidden first; an error from the reload shows it again.
        ViewUtils.hide(fragment.retryLayout);
        // Reloads the stored url, since after an error the WebView holds about:blank.
        fragment.webView.loadUrl(fragment.url);
    }
}
