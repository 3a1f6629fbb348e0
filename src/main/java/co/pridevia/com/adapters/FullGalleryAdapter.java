/*
 * Holds the full-screen gallery pages in the order they were added. Positions map directly to list
 * indexes.
 */
package co.pridevia.com.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.pridevia.com.fragments.GalleryFullFragment;

import java.util.ArrayList;

/**
 * The pages of one gallery, in the order they were added.
 */
public class FullGalleryAdapter extends FragmentPagerAdapter {
    private final ArrayList<GalleryFullFragment> fragments = new ArrayList<>();

    public FullGalleryAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(GalleryFullFragment fragment) {
        // Adding a page does not notify the pager, so pages added after it is attached are not
        // seen until the caller notifies it.
        fragments.add(fragment);
    }

    @Override
    public GalleryFullFragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions that have no fragment yet. The
        // position must be below getCount().
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
