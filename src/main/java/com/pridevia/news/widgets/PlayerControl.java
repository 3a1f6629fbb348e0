/*
 * Operations a video controller calls on its player: start, pause and seek, position and duration
 * queries, buffering, completion and a full-screen toggle.
 */
package com.pridevia.news.widgets;

/** The player that a VideoControllerView drives (VideoActivity). */
public interface PlayerControl {
    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int position);

    boolean isPlaying();

    boolean isComplete();

    boolean canPause();

    int getBufferPercentage();

    boolean isFullScreen();

    void toggleFullScreen();
}
