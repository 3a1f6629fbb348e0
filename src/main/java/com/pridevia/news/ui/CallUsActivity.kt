/*
 * Hosts ContactUsFragment and forwards runtime-permission results to Permiso so the fragment's
 * requests complete.
 */
package com.pridevia.news.ui

import android.os.Bundle

import co.pridevia.com.fragments.ContactUsFragment
import com.greysonparrelli.permiso.Permiso
import com.pridevia.news.R
import com.pridevia.news.ui.base.BaseActivity
import com.mikepenz.iconics.view.IconicsImageView

/**
 * Contact us: the ads directory's ContactUsFragment (address, phone numbers and email from the
 * server) under a title bar with back. The fragment asks for the call permission through Permiso,
 * which this activity is attached to and gets the results of.
 */
class CallUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_us)
        // Permiso gets this activity before the fragment is added, so the fragment's permission
        // requests go through it.
        Permiso.getInstance().setActivity(this)

        findViewById<IconicsImageView>(R.id.iiv_callUs_back).setOnClickListener { finish() }

        // After recreation the fragment manager restores the existing fragment, so this adds it
        // only on a fresh start; replacing it again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_callUs_container, ContactUsFragment.newInstance())
                .commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // arrayOf(*permissions) copies the Array<out String> into the Array<String> that Permiso
        // takes. Without this forward, Permiso's pending request would never receive its result.
        Permiso.getInstance().onRequestPermissionResult(requestCode, arrayOf(*permissions), grantResults)
    }
}
