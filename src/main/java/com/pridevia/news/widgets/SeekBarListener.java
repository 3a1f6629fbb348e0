/*
 * Seek bar handler for VideoControllerView. While the user drags, it sets the dragging flag so
 * updateProgress skips refreshes, and it seeks live. On release it clears the flag, refreshes
 * progress and buttons, and sends message 2.
 */
package com.pridevia.news.widgets;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final VideoControllerView
            controller;

    SeekBarListener(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.show();
        controller.dragging = true;
        controller.handler.removeMessages(2);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (controller.playerControl == null || !fromUser) {
            return;
        }

        // The bar runs 0..1000, so progress 250 on a 60000 ms video seeks to 15000 ms; the long
        // cast avoids int overflow.
        long newPosition = ((long) controller.playerControl.getDuration() * progress) / 1000L;
        controller.playerControl.seekTo((int) newPosition);

        if (controller.mCurrentTime != null) {
            controller.mCurrentTime.setText(controller.formatTime((int) newPosition));
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        controller.dragging = false;
        controller.updateProgress();
        controller.updatePlayPauseButton();
        controller.show();

        controller.handler.sendEmptyMessage(2);
    }
}
