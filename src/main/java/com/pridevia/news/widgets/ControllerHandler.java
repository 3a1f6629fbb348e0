/*
 * A main-looper handler that holds the VideoControllerView weakly, so a queued message never keeps
 * it alive. Messages that arrive after the view is gone, or while it has no player, are dropped.
 * The progress message reschedules itself only while the controller is not dragging, is shown and
 * the video is playing, so ending any of these stops the loop.
 */
package com.pridevia.news.widgets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The controller's messages: 1 hides it, 2 updates the progress and, while it is shown and the
 * video plays, comes again at the next whole second.
 */
class ControllerHandler extends Handler {
    private final WeakReference<VideoControllerView> controller;

    ControllerHandler(VideoControllerView controller) {
        super(Looper.getMainLooper());
        this.controller = new WeakReference<>(controller);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoControllerView view = controller.get();
        if (view == null || view.playerControl == null) {
            return;
        }
        if (msg.what == 1) {
            view.hide();
        } else if (msg.what == 2) {
            int position = view.updateProgress();
            if (!view.dragging && view.showing && view.playerControl.isPlaying()) {
                // Example: at position 3400 ms the next update comes after 1000 - 400 = 600 ms, at
                // 4000.
                sendEmptyMessageDelayed(2, 1000 - (position % 1000));
            }
        }
    }
}
