/*
 * Converts between dp, px and sp using the application context's display metrics.
 */
package com.pridevia.news.helpers;

import android.util.DisplayMetrics;

import com.pridevia.news.App;

public class UnitConverter {
    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5, which rounds to 28.
        return Math.round(dp * metrics().density);
    }

    public static float pxToSp(int px) {
        // scaledDensity includes the user's font scale, and the result is not rounded.
        return px / metrics().scaledDensity;
    }

    private static DisplayMetrics metrics() {
        return App.getContext().getResources().getDisplayMetrics();
    }
}
