/*
 * Reports whether a context's current resources are in night mode.
 */
package com.pridevia.news.helpers;

import android.content.Context;
import android.content.res.Configuration;

public class NetworkUtils {
    /** Whether the context shows the night theme now. */
    public static boolean isNightMode(Context context) {
        // uiMode packs the night bits together with the UI type bits, so the mask is needed before
        // comparing. The value is read at call time, so it follows configuration changes.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
