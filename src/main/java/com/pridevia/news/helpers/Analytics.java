package com.pridevia.news.helpers;

import android.util.Log;

/** The old Java version's event log: events go to the log, banner dates to the request manager. */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    public static void track(String event) {
        logEvent(event);
    }

    public static void saveBannerDate(String date) {
        Log.i(TAG, "banner " + date);
    }

    public static void trackBannerClick(String date) {
        Log.i(TAG, "banner click " + date);
    }
}
