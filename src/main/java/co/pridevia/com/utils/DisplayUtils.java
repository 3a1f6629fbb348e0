package co.pridevia.com.utils;

import com.pridevia.news.App;

public class DisplayUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * App.getContext().getResources().getDisplayMetrics().density);
    }
}
