/*
 * Runs on the main looper and, on message 835, asks the held DetailActivity to load its banner.
 * The activity is held weakly, so a queued message does not keep a finished activity alive.
 * Messages that arrive after it has been collected are dropped.
 */
package com.pridevia.news.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pridevia.news.activities.DetailActivity;

import java.lang.ref.WeakReference;

/** Message 835 loads the detail screen's banner. */
public class BannerHandler extends Handler {
    private final WeakReference<DetailActivity> activity;

    public BannerHandler(DetailActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        DetailActivity detailActivity = activity.get();
        if (msg.what == 835 && detailActivity != null) {
            detailActivity.loadBanner();
        }
    }
}
