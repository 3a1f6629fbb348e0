/*
 * Shows a view or removes it from layout; unlike INVISIBLE, GONE frees the space the view took.
 */
package com.pridevia.news.helpers;

import android.view.View;

public class ViewUtils {
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
