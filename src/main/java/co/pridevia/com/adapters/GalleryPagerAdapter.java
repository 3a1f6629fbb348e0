/*
 * Holds the gallery pages in the order they were added. Positions map directly to list indexes.
 */
package co.pridevia.com.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.pridevia.com.fragments.GalleryFragment;

import java.util.ArrayList;

/**
 * The pages of one gallery, in the order they were added.
 */
public class GalleryPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<GalleryFragment> fragments = new ArrayList<>();

    public GalleryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(GalleryFragment fragment) {
        // Adding a page does not notify the pager, so pages added after it is attached are not
        // seen until the caller notifies it.
        fragments.add(fragment);
    }

    @Override
    public GalleryFragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions that have no fragment yet. The
        // position must be below getCount().
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
