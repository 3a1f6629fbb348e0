/*
 * Overlay of playback controls (play/pause, full screen, seek bar and time labels) driven by a
 * PlayerControl. setAnchorView inflates the controls into this frame and binds their widgets, and
 * setMediaPlayerControlListener supplies the player. show adds the frame to the anchor and sends
 * message 2 to the handler, and hide removes it and drops pending 2 messages. When already
 * showing, toggle queues message 1 after 100 ms. The click and seek listeners call back into the
 * package-private state here.
 */
package com.pridevia.news.widgets;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.Formatter;
import java.util.Locale;

public class VideoControllerView extends FrameLayout {

    @Bind(R.id.bottom_seekbar)
    public SeekBar          mSeekBar;
    @Bind(R.id.bottom_time_current)
    public TextView         mCurrentTime;
    @Bind(R.id.bottom_time)
    public TextView         mEndTime;
    @Bind(R.id.bottom_pause)
    public IconicsImageView mPauseButton;
    @Bind(R.id.bottom_fullscreen)
    public IconicsImageView mFullscreenButton;

    /**
     * Null until setMediaPlayerControlListener; the update and toggle methods return early while
     * it is null.
     */
    PlayerControl      playerControl;
    Handler          handler = new ControllerHandler(this);
    /**
     * True while the user drags the seek bar, so updateProgress does not move the thumb under the
     * finger.
     */
    boolean          dragging;
    boolean          showing;
    private Activity      activity;
    private ViewGroup     anchorView;
    private View          controllerView;
    /**
     * formatter writes into formatBuilder, and formatTime reuses both; they are created in
     * initControls, so formatTime needs setAnchorView to have run.
     */
    private Formatter     formatter;
    private StringBuilder formatBuilder;
    private SeekBar.OnSeekBarChangeListener
            seekBarListener
            = new SeekBarListener(this);

    private View.OnClickListener pauseClickListener      = new PauseClickListener(this);
    private View.OnClickListener fullscreenClickListener = new FullscreenClickListener(this);

    public VideoControllerView(Activity context, boolean useFastForward) {
        super(context);
        this.activity = context;
    }

    public VideoControllerView(Activity context) {
        this(context, true);
    }

    protected View createControllerView() {
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        controllerView = inflater.inflate(R.layout.media_controller, null);
        // Binding must come before initControls, which reads the bound widget fields.
        ButterKnife.bind(this, controllerView);
        initControls(controllerView);

        return controllerView;
    }

    private void initControls(View v) {

        if (mPauseButton != null) {
            mPauseButton.requestFocus();
            mPauseButton.setOnClickListener(pauseClickListener);
        }

        if (mFullscreenButton != null) {
            mFullscreenButton.requestFocus();
            mFullscreenButton.setOnClickListener(fullscreenClickListener);
        }

        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(seekBarListener);
            // Max 1000 makes progress a per-mille of duration, matching updateProgress and
            // SeekBarListener.
            mSeekBar.setMax(1000);
        }

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * Show the controller on screen.
     */
    final void show() {

        // The frame is added only when not yet showing, so it is never added to the anchor twice;
        // the icon refresh and message 2 below run on every call.
        if (!showing && anchorView != null) {
            anchorView.setLayoutTransition(new LayoutTransition());
            updateProgress();
            if (mPauseButton != null) {
                mPauseButton.requestFocus();
                if (!playerControl.canPause()) {
                    mPauseButton.setEnabled(false);
                }
            }

            anchorView.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            showing = true;
        }
        updatePlayPauseButton();
        updateFullscreenButton();

        handler.sendEmptyMessage(2);
    }

    public void toggle() {

        if (!isShowing()) {
            show();
        } else {
            // Removing earlier 1 messages first means only this one fires, 100 ms from now.
            Message msg = handler.obtainMessage(1);
            handler.removeMessages(1);
            handler.sendMessageDelayed(msg, 100);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /*
     * remove the controller from the screen.
     */
    final void hide() {
        if (anchorView == null) {
            return;
        }

        // Any IllegalArgumentException here is ignored, and showing is cleared either way.
        try {
            anchorView.removeView(this);
            handler.removeMessages(2);
        } catch (IllegalArgumentException ex) {
        }
        showing = false;
    }

    /**
     * Example: 3725000 ms gives 3725 s, so 1 h, 2 min and 5 s, shown as "1:02:05"; 65000 ms gives
     * "01:05". Leftover milliseconds are dropped.
     */
    String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The formatter appends to formatBuilder, so without this reset earlier times would appear
        // in the result.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Returns the position in ms, or 0 with nothing updated when there is no player or the user is
     * dragging.
     */
    final int updateProgress() {
        if (playerControl == null || dragging) {
            return 0;
        }

        int position = playerControl.getCurrentPosition();
        int duration = playerControl.getDuration();

        if (playerControl.isComplete()) {
            if (mPauseButton != null)
                mPauseButton.setIcon(new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_replay).color(Color.WHITE));
        }

        if (mSeekBar != null) {
            // A zero duration leaves the bar unchanged and avoids dividing by zero; 30000 ms of
            // 120000 ms gives progress 250.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mSeekBar.setProgress((int) pos);
            }
            int percent = playerControl.getBufferPercentage();
            // The buffer percentage is scaled by 10 onto the bar's 1000 range, so 45 becomes 450.
            mSeekBar.setSecondaryProgress(percent * 10);
        }

        if (mEndTime != null)
            mEndTime.setText(formatTime(duration));
        if (mCurrentTime != null)
            mCurrentTime.setText(formatTime(position));

        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the frame toggles the controls, and the event is always consumed.
        toggle();
        return true;
    }

    final void updatePlayPauseButton() {
        // controllerView stays null until setAnchorView, so before that this does nothing.
        if (controllerView == null || mPauseButton == null || playerControl == null) {
            return;
        }

        if (playerControl.isPlaying()) {
            mPauseButton.setIcon(new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_pause).color(Color.WHITE));
        } else {
            mPauseButton.setIcon(new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_play_arrow).color(Color.WHITE));
        }
    }

    public void updateFullscreenButton() {
        if (controllerView == null || mFullscreenButton == null || playerControl == null) {
            return;
        }

        if (playerControl.isFullScreen()) {
            mFullscreenButton.setIcon(new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_fullscreen_exit).color(Color.WHITE));
        } else {
            mFullscreenButton.setIcon(new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_fullscreen).color(Color.WHITE));
        }
    }

    final void togglePlayPause() {
        if (playerControl == null) {
            return;
        }

        if (playerControl.isPlaying()) {
            playerControl.pause();
        } else {
            playerControl.start();
        }
        updatePlayPauseButton();
    }

    final void toggleFullscreen() {
        if (playerControl == null) {
            return;
        }
        playerControl.toggleFullScreen();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mPauseButton != null) {
            mPauseButton.setEnabled(enabled);
        }
        if (mSeekBar != null) {
            mSeekBar.setEnabled(enabled);
        }

        super.setEnabled(enabled);
    }

    public void setMediaPlayerControlListener(PlayerControl player) {
        // Both icons are refreshed for the new player, but only once setAnchorView has inflated
        // the controls.
        playerControl = player;
        updatePlayPauseButton();
        updateFullscreenButton();
    }

    public void setAnchorView(ViewGroup view) {
        // Each call discards the earlier controls and inflates and binds a new set; the controller
        // appears only when show adds this frame to the anchor.
        anchorView = view;

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        removeAllViews();
        addView(createControllerView(), frameParams);
    }
}
