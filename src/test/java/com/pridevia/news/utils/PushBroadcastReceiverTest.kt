/*
 * Sends Parse push broadcasts carrying JSON data to the app's own package and reads back what the
 * NotificationManager shadow holds. One test covers a plain push and the setting that switches
 * notifications off. Another covers a check_last_activity push, held back while its check_time
 * window covers the launcher screen's coming to the front. The last checks that tapping a
 * notification opens MainActivity.
 */
package com.pridevia.news.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.pridevia.news.AppStrings
import com.pridevia.news.Options
import com.pridevia.news.TestServer
import com.pridevia.news.settleCalls
import com.pridevia.news.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Parse pushes reach the receiver the manifest registers; it shows them as its settings allow. */
@RunWith(RobolectricTestRunner::class)
class PushBroadcastReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun push(data: String) {
        // setPackage limits the broadcast to this app, and idling the main looper delivers it to
        // the receiver before notifications are read.
        app.sendBroadcast(Intent("com.parse.push.intent.RECEIVE").setPackage(app.packageName).putExtra("com.parse.Data", data))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun showsPushesAsItsSettingsAllow() {
        val text = "A push whose text is longer than thirty-eight characters"
        // With only an alert, the title falls back to the app name and the whole alert becomes the
        // big text.
        push("""{"alert":"$text"}""")
        val n = shown().single()
        assertEquals(AppStrings.appName, n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(text, n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertTrue(n.flags and Notification.FLAG_AUTO_CANCEL != 0)

        // the notifications switch off: an ordinary push is dropped; a check push still shows
        Options.toggleEnableNotification()
        push("""{"title":"News","alert":"short"}""")
        push(check(3600000))
        assertEquals(2, shown().size)
        assertTrue(shown().any { it.extras.getString(Notification.EXTRA_TITLE) == "Still there?" })
    }

    private fun check(window: Int) = """{"type":"check_last_activity","check_time":$window,"title":"Still there?","alert":"New news"}"""

    @Test
    fun aCheckPushIsHeldBackWithinItsWindowAfterTheLauncherScreenCameToTheFront() {
        TestServer.use()
        // Starting MainActivity records the moment the launcher screen came to the front, which
        // the check pushes are measured against.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        push(check(3600000))
        // A check_time of 3600000 ms, one hour, covers that moment, so nothing shows.
        assertEquals(0, shown().size)
        Thread.sleep(50)
        // After a real 50 ms sleep, a 10 ms window has passed, so this check push shows.
        push(check(10))
        assertEquals(1, shown().size)
        // Waits out MainActivity's own server calls so their answers do not land in a later test.
        settleCalls()
    }

    @Test
    fun tappingAPushOpensTheApp() {
        // With block true the monitor records the start of MainActivity as a hit without launching
        // it.
        val opened = InstrumentationRegistry.getInstrumentation().addMonitor(MainActivity::class.java.name, null, true)
        push("""{"alert":"Open me"}""")
        shown().single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, opened.hits)
    }
}
