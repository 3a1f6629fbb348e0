/*
 * Supplies pages to a ViewPager from three parallel lists of fragment, title and id, filled
 * through addFragment. Only the current fragment is resumed, because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package com.pridevia.news.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainViewPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mFragmentList: ArrayList<Fragment> = arrayListOf()
    private val mFragmentTitleList: ArrayList<String> = arrayListOf()
    private val mFragmentIdList: ArrayList<String> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }

    /**
     * Returns the id given to addFragment for that page; the index must be below getCount.
     */
    fun getPageId(position: Int): String {
        return mFragmentIdList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Appends to all three lists together, so one position indexes the same page in each.
     */
    fun addFragment(fragment: Fragment, title: String, id: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
        mFragmentIdList.add(id)
    }

}
