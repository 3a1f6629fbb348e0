/*
 * Converts with the app context's display density. dpToPx rounds, so 10 dp at density 1.5 gives 15
 * px; pxToSp divides by the font-scaled density.
 */
package co.pridevia.com.utils;

import com.pridevia.news.App;

public class DisplayUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * App.getContext().getResources().getDisplayMetrics().density);
    }

    public static float pxToSp(int px) {
        return px / App.getContext().getResources().getDisplayMetrics().scaledDensity;
    }
}
