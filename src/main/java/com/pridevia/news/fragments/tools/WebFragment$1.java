package com.pridevia.news.fragments.tools;

import android.annotation.TargetApi;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridevia.news.helpers.ViewUtils;

class WebFragment$1 extends WebViewClient {
    final WebFragment fragment;

    WebFragment$1(WebFragment webfragment) {
        fragment = webfragment;
    }

    @Override
    @TargetApi(value=23)
    public void onReceivedError(WebView webview, WebResourceRequest webresourcerequest, WebResourceError webresourceerror) {
        // Forwards the API 23 callback to the older overload so both API levels share one error
        // path. Only the page itself counts: a failed image or script leaves the loaded page.
        if (webresourcerequest.isForMainFrame())
            onReceivedError(webview, webresourceerror.getErrorCode(), webresourceerror.getDescription().toString(), webresourcerequest.getUrl().toString());
    }

    @Override
    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
        // Replaces the WebView's built-in error page, so retry must reload the stored url rather
        // than the current page.
        webview.loadUrl("about:blank");
        ViewUtils.show(fragment.retryLayout);
    }

    @Override
    public void onPageFinished(WebView webview, String pageUrl) {
        super.onPageFinished(webview, pageUrl);
        // Only the loading layout is hidden here. The retry layout is cleared solely by its own
        // button.
        ViewUtils.hide(fragment.loadingLayout);
    }
}
