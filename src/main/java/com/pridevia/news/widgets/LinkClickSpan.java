/*
 * Looks up the view's listener only when tapped, so a listener set after the text was built still
 * gets the URL. With no listener, the tap does nothing.
 */
package com.pridevia.news.widgets;

import android.text.style.ClickableSpan;
import android.view.View;

/** A link in a BodyTextView: reports its URL to the view's listener. */
public class LinkClickSpan extends ClickableSpan {
    private final BodyTextView view;
    private final String url;

    public LinkClickSpan(BodyTextView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (view.listener != null) {
            view.listener.onLinkClick(url);
        }
    }
}
