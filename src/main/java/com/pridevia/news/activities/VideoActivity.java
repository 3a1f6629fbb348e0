/*
 * Plays one video URL from the intent with a MediaPlayer drawn on a resizing surface, and acts as
 * the PlayerControl that the on-screen controller drives. Preparation is asynchronous: onCreate
 * only starts it and surfaceCreated attaches the display. onPrepared then hides the loading view,
 * sizes the surface, starts playback and toggles the controls. The prepared, complete and
 * bufferPercentage fields are the shared state the controller reads back through the PlayerControl
 * methods.
 */
package com.pridevia.news.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pridevia.news.R;
import com.pridevia.news.widgets.PlayerControl;
import com.pridevia.news.widgets.ResizeSurfaceView;
import com.pridevia.news.widgets.VideoControllerView;

import java.io.IOException;

/**
 * Plays a video link of an article on a ResizeSurfaceView, with a VideoControllerView for pause,
 * seek and full screen (landscape without the status bar). A tap on the video shows or hides the
 * controls.
 */
public class VideoActivity extends AppCompatActivity implements PlayerControl, SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    public MediaPlayer player;
    public VideoControllerView controller;
    private FrameLayout container;
    private ResizeSurfaceView surfaceView;
    private View loadingLayout;
    /**
     * Set once in onPrepared; it guards player calls that are valid only after preparation.
     */
    private boolean prepared = false;
    /**
     * True from the end of playback until the next start or seekTo.
     */
    private boolean complete = false;
    private boolean fullScreen = false;
    /**
     * The last buffering progress the player reported, from 0 to 100.
     */
    private int bufferPercentage = 0;

    public static Intent createIntent(Context context, String url) {
        return new Intent(context, VideoActivity.class).putExtra("url", url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        container = findViewById(R.id.video_container);
        surfaceView = findViewById(R.id.video_surface);
        loadingLayout = findViewById(R.id.loading_layout);
        surfaceView.getHolder().addCallback(this);

        controller = new VideoControllerView(this);
        controller.setMediaPlayerControlListener(this);
        controller.setAnchorView(container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.toggle();
            }
        });

        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        try {
            player.setDataSource(getIntent().getStringExtra("url"));
            // prepareAsync returns at once and playback begins later in onPrepared; only
            // setDataSource's IOException is caught here.
            player.prepareAsync();
        } catch (IOException e) {
            Toast.makeText(this, "خطا در پخش ویدیو", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface can appear before or after preparation; the display is attached as soon as
        // it exists.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        loadingLayout.setVisibility(View.GONE);
        // Sizing needs the video's dimensions, which are known only after preparation.
        fitVideo();
        player.start();
        controller.toggle();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete = true;
        // Shown only if hidden, because toggle would otherwise hide the controls at the end.
        if (!controller.isShowing()) {
            controller.toggle();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercentage = percent;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Fits the surface again to the container's new size when the activity handles a rotation
        // itself.
        fitVideo();
    }

    private void fitVideo() {
        // Before preparation the player has no video size, so nothing is resized.
        if (prepared) {
            surfaceView.fitVideoSize(container.getWidth(), container.getHeight(), player.getVideoWidth(), player.getVideoHeight());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing an unprepared player is an invalid MediaPlayer call, so the flag is checked
        // first; playback does not resume when the activity returns.
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; the player cannot be used after this.
        player.release();
    }

    @Override
    public void start() {
        // After the end a start plays again from the beginning.
        if (complete) {
            complete = false;
            player.seekTo(0);
        }
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public int getDuration() {
        // Reports 0 before preparation, so the controller can draw before the video is ready.
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position) {
        // A seek after the end clears complete, so a later start plays from the new position
        // instead of from 0.
        complete = false;
        player.seekTo(position);
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void toggleFullScreen() {
        fullScreen = !fullScreen;
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Sensor landscape lets the device turn to either landscape side, and the fullscreen
            // flag hides the status bar.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Unspecified hands the orientation choice back to the system.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
