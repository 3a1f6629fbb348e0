/*
 * Checks the contact and bug-report screens against TestServer. CallUsActivity loads its contact
 * details from the server, shows a retry layout when that fails, asks for CALL_PHONE before
 * dialling and opens a mailto intent for the email row. BugReportActivity refuses an empty message
 * and otherwise sends the trimmed text, then finishes.
 */
package com.pridevia.news

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pridevia.news.data.ApiClient
import com.pridevia.news.ui.BugReportActivity
import com.pridevia.news.ui.CallUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CallUsAndBugReportTest {

    @Before
    fun setUp() {
        TestServer.use()
    }

    @Test
    fun contactComesFromTheServerAndDialsOnceCallsAreAllowed() {
        val activity = Robolectric.buildActivity(CallUsActivity::class.java).setup().get()
        val address = activity.findViewById<TextView>(R.id.address)
        waitUntil { address.text.isNotEmpty() }
        assertEquals("تهران، خیابان نمونه، پلاک ۱", address.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        activity.findViewById<View>(R.id.tell_ads).performClick()
        // The call intent starts only after onRequestPermissionsResult reports a grant for the
        // single requested CALL_PHONE permission.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions.single())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:02188000001", call.data.toString())
        activity.findViewById<View>(R.id.email).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals("mailto:app@news-site.example", mail.data.toString())
    }

    @Test
    fun failedContactLoadRetries() {
        // A base URL the first load cannot reach makes the retry layout appear.
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        val activity = Robolectric.buildActivity(CallUsActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.detail_retry_layout).visibility == View.VISIBLE }
        // TestServer.use() points calls back at the server before retry, and the developer phone
        // text proves the second load arrived.
        TestServer.use()
        activity.findViewById<View>(R.id.detail_retry).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.tell_dev).text.toString() == "(021) 8800 0002" }
    }

    @Test
    fun bugReportRefusesAnEmptyReportAndSendsAWrittenOne() {
        val activity = Robolectric.buildActivity(BugReportActivity::class.java).setup().get()
        // The reports list is read once and checked after sending, so it must reflect reports
        // added later.
        val reports = TestServer.server.bugReports()
        val before = reports.size
        activity.findViewById<View>(R.id.tv_bugReport_send).performClick()
        // Sending with an empty field only shows this toast.
        assertEquals("لطفا متن گزارش را بنویسید", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.et_bugReport_msg).setText("  the list stays empty  ")
        activity.findViewById<View>(R.id.tv_bugReport_send).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(before + 1, reports.size)
        // Leading and trailing spaces are dropped, and the stored report begins with the text
        // followed by a space and an opening parenthesis.
        assertTrue(reports.last().startsWith("the list stays empty ("))
    }
}
