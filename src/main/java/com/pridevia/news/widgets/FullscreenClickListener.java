/*
 * Click handler that toggles full screen on its VideoControllerView and then calls show to refresh
 * the controller's buttons.
 */
package com.pridevia.news.widgets;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {

    final VideoControllerView controller;


    FullscreenClickListener(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {

        controller.toggleFullscreen();
        controller.show();

    }
}
