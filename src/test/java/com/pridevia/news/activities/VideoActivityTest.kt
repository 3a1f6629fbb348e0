/*
 * Plays a video from the local test server in VideoActivity and drives its controller through the
 * activity's fields. It covers pause and resume, a seek through the seek bar's listener, the
 * full-screen toggle, and hiding the controls with a tap on the video. The media duration has to
 * be registered with ShadowMediaPlayer before the activity starts, or the player would have no
 * length to show.
 */
package com.pridevia.news.activities

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.WindowManager
import com.pridevia.news.TestServer
import com.pridevia.news.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The old Java version's video screen, through its controller (widgets.VideoControllerView). */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {

    @Test
    fun playsPausesSeeksAndGoesFullScreen() {
        val url = TestServer.use().baseUrl() + "video/1.mp4"
        // Robolectric's MediaPlayer reads no file: it is given the 90 s that the stand-in's file holds
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(90000, 0))
        val activity = Robolectric.buildActivity(VideoActivity::class.java,
            VideoActivity.createIntent(RuntimeEnvironment.getApplication(), url)).setup().get()
        waitUntil { activity.player.isPlaying }
        val c = activity.controller
        assertTrue(c.isShowing)
        // 90000 ms is shown as minutes and seconds: 01:30.
        assertEquals("01:30", c.mEndTime.text.toString())

        c.mPauseButton.performClick()
        assertFalse(activity.player.isPlaying)
        // The listener is called directly with fromUser true. 00:45 from progress 500 fits a bar
        // range of 1000: 500 / 1000 × 90000 ms = 45000 ms.
        shadowOf(c.mSeekBar).onSeekBarChangeListener.onProgressChanged(c.mSeekBar, 500, true)
        assertEquals("00:45", c.mCurrentTime.text.toString())
        // The player's position is read only after the main looper has run what the seek left
        // pending.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(45000, activity.player.currentPosition)
        c.mPauseButton.performClick()
        assertTrue(activity.player.isPlaying)

        c.mFullscreenButton.performClick()
        // The full-screen button asks for sensor landscape and sets FLAG_FULLSCREEN; a second
        // press puts the orientation back to unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        c.mFullscreenButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)

        // a tap on the video while the controls show hides them
        activity.findViewById<android.view.View>(com.pridevia.news.R.id.video_container).performClick()
        // The controls are checked only after 200 ms of main looper time, so a posted or animated
        // hide has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(c.isShowing)
    }
}
