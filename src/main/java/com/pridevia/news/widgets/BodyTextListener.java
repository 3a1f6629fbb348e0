/*
 * Receives BodyTextView's image and link clicks, which ImageClickSpan and LinkClickSpan report.
 */
package com.pridevia.news.widgets;

import java.util.ArrayList;

public interface BodyTextListener {
    void onImageClick(ArrayList<String> imageUrls, int index);

    void onLinkClick(String url);
}
