package com.pridevia.news.fragments.tools;

import android.view.View;

import com.pridevia.news.helpers.ViewUtils;

class WebFragment$2 implements android.view.View.OnClickListener {
    final WebFragment fragment;

    WebFragment$2(WebFragment webfragment) {
        fragment = webfragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hide(fragment.retryLayout);
        // Reloads the stored url, since after an error the WebView holds about:blank.
        fragment.webView.loadUrl(fragment.url);
    }
}
