/*
 * A Robolectric test that opens the alerts screen through the navigation action from the
 * dashboard, with title and desc arguments. It checks that both texts show and that the back icon
 * returns to the dashboard.
 */
package com.pridevia.news

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.pridevia.news.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlertFragmentTest {
    @Test
    fun showsTitleAndDescAndBackNavigatesUp() {
        TestServer.use()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        // The bundle keys title and desc must match the arguments the alerts destination reads.
        nav.navigate(R.id.dashboard_to_alerts, bundleOf("title" to "Alert title", "desc" to "Alert text"))
        // The navigation commits the fragment later, so the test polls for its view.
        waitUntil { activity.findViewById<TextView>(R.id.tv_title) != null }
        assertEquals("Alert title", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Alert text", activity.findViewById<TextView>(R.id.tv_desc).text.toString())
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(R.id.dashboard, nav.currentDestination!!.id)
    }
}
