/*
 * Updates DetailActivity's fields when the pager settles on a page, then asks it to rebuild the
 * options menu from them.
 */
package com.pridevia.news.activities;

import androidx.viewpager.widget.ViewPager;

import com.pridevia.news.helpers.FavoriteStore;
import com.pridevia.news.models.News;

/**
 * The detail screen's page changes: a news page shows its actions, favourite state and header and
 * is marked read; the loader page after the last item hides the actions and loads more.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final DetailActivity activity;

    PageChangeListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 10 news items, position 10 is the loader page.
        if (position >= activity.newsItems.size()) {
            activity.actionsVisible = false;
            activity.loadMore();
        } else {
            News news = activity.newsItems.get(position);
            activity.actionsVisible = true;
            activity.favorite = news.isFav();
            activity.updateHeader(news, null, false);
            FavoriteStore.markRead(news);
        }
        // Called last, so the menu is rebuilt from the flags just set.
        activity.invalidateOptionsMenu();
    }
}
