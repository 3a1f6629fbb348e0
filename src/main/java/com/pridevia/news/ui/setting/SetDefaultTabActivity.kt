/*
 * Shows a screen with a back icon that closes the activity and a vertical list filled by
 * DefaultTabsAdapter.
 */
package com.pridevia.news.ui.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.R
import com.pridevia.news.adapter.DefaultTabsAdapter
import com.pridevia.news.ui.base.BaseActivity
import com.mikepenz.iconics.view.IconicsImageView

class SetDefaultTabActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default_tab)

        val iivBack = findViewById<IconicsImageView>(R.id.iiv_pishkhan_back)
        // finish() returns to whichever screen opened this one.
        iivBack.setOnClickListener { finish() }

        val rvDefaultTab = findViewById<RecyclerView>(R.id.rv_defaultTab)
        rvDefaultTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter is created with no arguments, so the rows and any handling of taps come
        // entirely from the adapter itself.
        rvDefaultTab.adapter = DefaultTabsAdapter()

    }
}
