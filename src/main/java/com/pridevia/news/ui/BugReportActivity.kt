/*
 * Sends a user's message and the app version through ApiClient and reports the outcome with
 * toasts. send() validates on the main thread, disables the button and shows the spinner, and runs
 * the request in a coroutine. It then returns to the main thread to hide the spinner and either
 * close the screen or allow sending again.
 */
package com.pridevia.news.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import com.pridevia.news.App
import com.pridevia.news.R
import com.pridevia.news.data.ApiClient
import com.pridevia.news.ui.base.BaseActivity
import com.mikepenz.iconics.view.IconicsImageView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Bug report: the user writes what went wrong and sends it to the server with the app version. An
 * empty report is refused; a sent one closes the screen, a failed one keeps the text for another try.
 */
class BugReportActivity : BaseActivity() {

    // The version of this build, the same one MenuActivity shows.
    private val appVersion = "4.15"

    private lateinit var etMsg: EditText
    private lateinit var tvSend: TextView
    private lateinit var animLoading: MaterialProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bug_report)

        findViewById<IconicsImageView>(R.id.iiv_bugReport_back).setOnClickListener { finish() }
        etMsg = findViewById(R.id.et_bugReport_msg)
        tvSend = findViewById(R.id.tv_bugReport_send)
        animLoading = findViewById(R.id.anim_loading)

        tvSend.setOnClickListener { send() }
    }

    private fun send() {
        // Because of the trim, a message of only spaces or newlines is rejected like an empty one.
        val msg = etMsg.text.toString().trim()
        if (msg.isEmpty()) {
            toast("لطفا متن گزارش را بنویسید")
            return
        }
        // The event is counted before the request, so it counts every attempt, including ones that
        // fail.
        App.countEvent("bug_report_send")
        // No second send while one is on its way.
        tvSend.isEnabled = false
        setVisible(animLoading)

        GlobalScope.launch {
            // Any exception from building or awaiting the call counts as not sent, the same as a
            // response whose success is false.
            val sent = try {
                ApiClient.getClient().sendBugReportAsync(msg, appVersion).await().success
            } catch (e: Exception) {
                false
            }

            // GlobalScope.launch runs on Dispatchers.Default, and views may be touched only on the
            // main thread, hence runOnUiThread.
            runOnUiThread {
                setGone(animLoading)
                if (sent) {
                    toast("گزارش شما ارسال شد، سپاس")
                    finish()
                } else {
                    tvSend.isEnabled = true
                    toast("ارسال نشد، دوباره تلاش کنید")
                }
            }
        }
    }
}
