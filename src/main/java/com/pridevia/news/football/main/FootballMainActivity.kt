/*
 * Football screen host that sets up the navigation controller and, when launched with a worldCup
 * extra, opens the world cup fragment with a prebuilt LeagueItem.
 */
package com.pridevia.news.football.main

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.pridevia.news.R
import com.pridevia.news.football.LeagueItem
import com.pridevia.news.ui.base.BaseActivity

class FootballMainActivity : BaseActivity() {
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_football)

        // This lookup needs the layout from setContentView to exist first.
        navController = findNavController(R.id.fragment)

        // Only the presence of the key is checked; its value is ignored.
        if (intent?.extras?.containsKey("worldCup") == true)
            navController.navigate(
                R.id.worldCupFragment, bundleOf(
                    "league" to LeagueItem(
                        "جام جهانی",
                        "WorldCup",
                        true,
                        true
                    )
                )
            )
    }

    /**
     * Lets hosted screens navigate through the activity; this only works after onCreate has set
     * the lateinit controller.
     */
    fun navigate(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }
}
