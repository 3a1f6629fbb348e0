/*
 * Shows a list of image addresses in a pager, one GalleryFragment per page, opened at the given
 * position. The intent carries the addresses and two loading flags, and onCreate passes both flags
 * on to every page. Menu actions act on the page currently shown, which is found through the
 * pager's adapter. toggleControls lets a page hide or show the toolbar.
 */
package com.pridevia.news.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pridevia.news.R;
import com.pridevia.news.fragments.GalleryFragment;
import com.pridevia.news.widgets.GalleryViewPager;

import java.util.ArrayList;

/**
 * Images, one zoomable page each (GalleryFragment), starting at the tapped one. The toolbar holds
 * save and share for the image shown; a tap on the image hides or shows it.
 */
public class GalleryActivity extends ActivityBase {
    private GalleryViewPager viewPager;
    private FragmentStatePagerAdapter adapter;

    public static Intent createIntent(Context context, ArrayList<String> images, int position) {
        // The common case: images are cached and no failure dialog is shown.
        return newIntent(context, images, position, true, false);
    }

    /** withCache false loads the images anew each time; withMessage shows a dialog when one fails. */
    public static Intent newIntent(Context context, ArrayList<String> images, int position, boolean withCache, boolean withMessage) {
        return new Intent(context, GalleryActivity.class)
                .putStringArrayListExtra("images", images)
                .putExtra("position", position)
                .putExtra("withCache", withCache)
                .putExtra("withMessage", withMessage);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        // The images extra must be present, because getCount reads its size.
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        final boolean withCache = getIntent().getBooleanExtra("withCache", true);
        final boolean withMessage = getIntent().getBooleanExtra("withMessage", false);
        viewPager = findViewById(R.id.viewpager);
        // The state pager adapter creates fragments only as their pages are reached, and keeps
        // only the saved state of pages far off-screen.
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Fragment getItem(int position) {
                return GalleryFragment.newInstance(images.get(position), withCache, withMessage);
            }
        };
        viewPager.setAdapter(adapter);
        // Set after the adapter, because the pager has no pages before it; ViewPager clamps an
        // out-of-range position to the nearest page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_gallery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the gallery rather than navigating to a parent.
                finish();
                return true;
            case R.id.save:
                currentFragment().saveImage();
                return true;
            case R.id.share:
                currentFragment().shareImage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private GalleryFragment currentFragment() {
        // instantiateItem returns the fragment already made for that position when there is one,
        // so save and share act on the visible page.
        return (GalleryFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
    }

    public void toggleControls() {
        // GONE rather than INVISIBLE, so the toolbar also gives up its space while hidden.
        toolbar.setVisibility(toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
