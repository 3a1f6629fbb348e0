/*
 * Holds the detail pager's fragments in a list that callers edit with addFragment and
 * removeFragment. The pager learns of those edits through notifyDataSetChanged, and pages are
 * matched by fragment object rather than by index.
 */
package com.pridevia.news.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The detail screen's pages. Pages can be removed and added (the loader page is replaced), so a
 * page is known by its fragment, not by its position.
 */
public class NewsPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void removeFragment(int position) {
        fragments.remove(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The fragment's identity hash, not the position, is the id FragmentPagerAdapter keys its
        // pages by, so a new fragment at a reused position is not mistaken for the old one.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        // A fragment no longer in the list reports POSITION_NONE, so the pager drops it.
        return position == -1 ? POSITION_NONE : position;
    }
}
