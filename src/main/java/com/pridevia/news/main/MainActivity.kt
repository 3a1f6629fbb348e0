/*
 * Single activity that inflates activity_main_nav and lets fragments show or hide the bottom bar
 * through setNabBarVisible.
 */
package com.pridevia.news.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pridevia.news.R
import com.pridevia.news.databinding.FragmentDashboardBinding
import dagger.hilt.android.AndroidEntryPoint

/** Host of the Hilt version's screens: the navigation graph nav_main over a bottom bar. */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    /** The dashboard's view, kept while the dashboard is away so it comes back as it was. */
    var dashboardBinding: FragmentDashboardBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_nav)
    }

    fun setNabBarVisible(visible: Boolean) {
        // GONE rather than INVISIBLE lets the content take the bar's space. The layout must
        // contain navBar, or findViewById returns null and this line throws.
        findViewById<View>(R.id.navBar).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
