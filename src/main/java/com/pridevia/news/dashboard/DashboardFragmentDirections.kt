/*
 * Builds the navigation actions that leave the dashboard screen, each as a NavDirections that
 * pairs an action id with an argument Bundle. The companion object's factory functions are the
 * only way to get them. Actions that carry arguments return private data classes that fill the
 * Bundle under fixed string keys. Actions with no arguments return ActionOnlyNavDirections.
 */
package com.pridevia.news.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridevia.news.R
import com.pridevia.news.data.model.Category
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers reach the actions only through the
 * companion functions.
 */
class DashboardFragmentDirections private constructor() {
    private data class DashboardToCat(
        val cat: Category? = null,
        val selectedSubCat: Int = -1,
        val tag: String? = null,
        val term: String? = null,
        val shortTitle: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.dashboard_to_cat

        override fun getArguments(): Bundle = Bundle().apply {
            // Checks at runtime which interface Category implements and stores it by that route.
            // If it implements neither, no "cat" entry is written at all. A null cat is still
            // stored under the key.
            if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                putParcelable("cat", this@DashboardToCat.cat as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                putSerializable("cat", this@DashboardToCat.cat as Serializable?)
            }
            // An omitted selectedSubCat arrives as -1 from the constructor default.
            putInt("selectedSubCat", this@DashboardToCat.selectedSubCat)
            // Null strings are stored as null entries, so each of these keys is always present.
            putString("tag", this@DashboardToCat.tag)
            putString("term", this@DashboardToCat.term)
            putString("shortTitle", this@DashboardToCat.shortTitle)
        }
    }

    private data class DashboardToDetail(val ids: IntArray, val pos: Int) : NavDirections {
        override fun getActionId(): Int = R.id.dashboard_to_detail

        override fun getArguments(): Bundle = Bundle().apply {
            putIntArray("ids", this@DashboardToDetail.ids)
            putInt("pos", this@DashboardToDetail.pos)
        }
    }

    private data class DashboardToImage(val urls: Array<String>, val position: Int) : NavDirections {
        override fun getActionId(): Int = R.id.dashboard_to_image

        override fun getArguments(): Bundle = Bundle().apply {
            putStringArray("urls", this@DashboardToImage.urls)
            putInt("position", this@DashboardToImage.position)
        }
    }

    companion object {
        /**
         * The defaults repeat those of DashboardToCat, so calling with no arguments yields a null
         * cat, -1 and null strings.
         */
        fun dashboardToCat(
            cat: Category? = null,
            selectedSubCat: Int = -1,
            tag: String? = null,
            term: String? = null,
            shortTitle: String? = null
        ): NavDirections = DashboardToCat(cat, selectedSubCat, tag, term, shortTitle)

        fun dashboardToAlerts(): NavDirections = ActionOnlyNavDirections(R.id.dashboard_to_alerts)

        fun dashboardToBookmarks(): NavDirections =
            ActionOnlyNavDirections(R.id.dashboard_to_bookmarks)

        fun dashboardToDetail(ids: IntArray, pos: Int): NavDirections =
            DashboardToDetail(ids, pos)

        fun dashboardToPrices(): NavDirections = ActionOnlyNavDirections(R.id.dashboard_to_prices)

        fun dashboardToFootball(): NavDirections =
            ActionOnlyNavDirections(R.id.dashboard_to_football)

        fun dashboardToImage(urls: Array<String>, position: Int): NavDirections =
            DashboardToImage(urls, position)
    }

}
