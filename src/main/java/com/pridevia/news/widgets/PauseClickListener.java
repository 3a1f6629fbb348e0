/*
 * Click handler that toggles play and pause on its VideoControllerView and then calls show to
 * refresh the controller.
 */
package com.pridevia.news.widgets;

import android.view.View;

class PauseClickListener implements View.OnClickListener {

    final VideoControllerView controller;

    PauseClickListener(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.togglePlayPause();
        controller.show();
    }
}
