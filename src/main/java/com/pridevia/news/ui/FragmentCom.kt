/*
 * Shows the list from Options.getComCatList in a three-column grid, with the first and third
 * entries swapped. The root view is inflated only once and cached, so a later onCreateView returns
 * the same views and the grid is not built again.
 */
package com.pridevia.news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.com.adapter.MainPageAdapter
import com.pridevia.news.ui.base.BaseFragment
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import java.util.Collections

class FragmentCom : BaseFragment() {

    /**
     * Null until the first onCreateView, then reused for the fragment's lifetime.
     */
    private var rootView: View? = null
    private lateinit var tvLoading: TextView
    private lateinit var animLoading: MaterialProgressBar
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Initialize RootView
        if (rootView != null) return rootView
        // Inflated with attachToRoot false; the caller adds the returned view to its container.
        rootView = inflater.inflate(R.layout.com_main, container, false)

        tvLoading = rootView!!.findViewById(R.id.tv_loading)
        animLoading = rootView!!.findViewById(R.id.anim_loading)
        recyclerView = rootView!!.findViewById(R.id.recyclerView)
        setMainRecyclerView()

        return rootView
    }

    private fun setMainRecyclerView() {
        // Swap the first and third categories
        val catList = Options.getComCatList()
        // Needs at least three entries; a shorter list makes swap throw IndexOutOfBoundsException.
        Collections.swap(catList, 0, 2)

        // Populate RecyclerView
        recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        recyclerView.adapter = MainPageAdapter(catList)
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the grid does not pass scroll events to an enclosing
        // scrolling parent.
        recyclerView.isNestedScrollingEnabled = false

        // Only the text is hidden here; animLoading keeps whatever visibility the layout gives it.
        tvLoading.visibility = View.GONE
    }
}
