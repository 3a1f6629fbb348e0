/*
 * Reads the view's listener and image list at click time. indexOf returns the first match, so a
 * repeated URL opens at its first occurrence, and it returns -1 when the URL is absent.
 */
package com.pridevia.news.widgets;

import android.text.style.ClickableSpan;
import android.view.View;

/** An image in a BodyTextView: reports all the text's images and this one's index. */
public class ImageClickSpan extends ClickableSpan {
    private final BodyTextView view;
    private final String url;

    public ImageClickSpan(BodyTextView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (view.listener != null) {
            view.listener.onImageClick(view.imageUrls, view.imageUrls.indexOf(url));
        }
    }
}
