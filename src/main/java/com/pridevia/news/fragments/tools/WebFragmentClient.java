/*
 * Drives WebFragment's loading and retry views from WebView callbacks: a main-frame error blanks
 * the page and shows retry, and any finished page hides the loading view. Because about:blank also
 * finishes loading, an error ends with loading hidden and retry shown, and WebRetryClickListener
 * then reloads the fragment's url.
 */
package com.pridevia.news.fragments.tools;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridevia.news.helpers.ViewUtils;

class WebFragmentClient extends WebViewClient {
    final WebFragment fragment;

    WebFragmentClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Forwards the API 23 callback to the older overload so both API levels share one error
        // path. Only the page itself counts: a failed image or script leaves the loaded page.
        if (request.isForMainFrame())
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Replaces the WebView's built-in error page, so retry must reload the stored url rather
        // than the current page.
        view.loadUrl("about:blank");
        ViewUtils.show(fragment.retryLayout);
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        super.onPageFinished(view, pageUrl);
        // Only the loading layout is hidden here. The retry layout is cleared solely by its own
        // button.
        ViewUtils.hide(fragment.loadingLayout);
    }
}
