package com.pridevia.news.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.pridevia.news.App
import com.pridevia.news.R
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.ContactModel
import com.pridevia.news.ui.base.BaseActivity
import com.mikepenz.iconics.view.IconicsImageView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Contact us: address, the ads and the developer phone numbers and the email, loaded from the
 * server. A number opens the dialer, the email a mail app; a failed load shows the retry icon.
 */
class CallUsActivity : BaseActivity() {

    private lateinit var animLoading: MaterialProgressBar
    private lateinit var iivRetry: IconicsImageView
    private lateinit var content: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_us)

        findViewById<IconicsImageView>(R.id.iiv_callUs_back).setOnClickListener { finish() }
        animLoading = findViewById(R.id.anim_loading)
        iivRetry = findViewById(R.id.iiv_loading_refresh)
        content = findViewById(R.id.ll_callUs_content)

        iivRetry.setOnClickListener {
            setGone(iivRetry)
            setVisible(animLoading)
            getContact()
        }

        // Nothing is cached, so every start asks the server again.
        getContact()
    }

    private fun getContact() {
        GlobalScope.launch {
            val result = try {
                WebServiceResult.Success(ApiClient.getClient().getContactAsync().await())
            } catch (e: Exception) {
                WebServiceResult.Error(e)
            }

            runOnUiThread {
                if (result is WebServiceResult.Success) {
                    showContact(result.data)
                } else {
                    setGone(animLoading)
                    setVisible(iivRetry)
                }
            }
        }
    }

    private fun showContact(contact: ContactModel) {
        findViewById<TextView>(R.id.tv_callUs_address).text = contact.address ?: ""
        setPhone(findViewById(R.id.tv_callUs_tellAds), contact.tell_ads)
        setPhone(findViewById(R.id.tv_callUs_tellDev), contact.tell_dev)

        val tvEmail = findViewById<TextView>(R.id.tv_callUs_email)
        tvEmail.text = contact.email ?: ""
        tvEmail.setOnClickListener {
            if (contact.email.isNullOrBlank()) return@setOnClickListener
            App.countEvent("call_us_email")
            open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.email.trim())))
        }

        setGone(animLoading)
        setVisible(content)
    }

    private fun setPhone(tv: TextView, tell: String?) {
        tv.text = tell ?: ""
        tv.setOnClickListener {
            if (tell.isNullOrBlank()) return@setOnClickListener
            App.countEvent("call_us_phone")
            // Parentheses and spaces are dropped, e.g. "(021) 123 456" dials "021123456".
            val number = tell.replace("(", "").replace(")", "").replace(" ", "")
            open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }
    }

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            toast("برنامه‌ای برای انجام این کار پیدا نشد")
        }
    }
}
