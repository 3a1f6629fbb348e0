/*
 * Base fragment that stores its host FragmentActivity in mActivity during onAttach and injects
 * resourceList in onCreate through App's resources component. Its toast and fade helpers match
 * BaseActivity's but post through mActivity, so they and onCreate throw unless the fragment is
 * attached to a FragmentActivity.
 */
package com.pridevia.news.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pridevia.news.App
import com.pridevia.news.Options
import javax.inject.Inject
import javax.inject.Singleton

open class BaseFragment : Fragment() {
    var mActivity: FragmentActivity? = null

    @Inject
    @Singleton
    lateinit var resourceList: ArrayList<Int>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that are not a FragmentActivity leave mActivity null.
        if (context is FragmentActivity) {
            mActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getResourcesComponent(mActivity!!).inject(this)
    }

    fun toast(toast: String) {
        mActivity!!.runOnUiThread {
            Toast.makeText(mActivity, toast, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Fading out leaves alpha at 0, and setVisible resets alpha to 0 before fading back up to 1.
     */
    fun setGone(view: View) {
        mActivity!!.runOnUiThread {
            view.animate().alpha(0f).setDuration(Options.animationDuration).withEndAction {
                view.visibility = View.GONE
                view.clearAnimation()
            }
        }
    }

    fun setVisible(view: View) {
        mActivity!!.runOnUiThread {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(Options.animationDuration).withStartAction { view.visibility = View.VISIBLE }.withEndAction { view.clearAnimation() }
        }
    }
}
