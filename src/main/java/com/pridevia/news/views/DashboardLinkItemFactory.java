/*
 * Given an inflated row view, returns a new DashboardLinkItem.ViewHolder for FastAdapter to bind;
 * no state is kept between calls.
 */
package com.pridevia.news.views;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class DashboardLinkItemFactory implements ViewHolderFactory<DashboardLinkItem.ViewHolder> {
    @Override
    public DashboardLinkItem.ViewHolder create(View v) {
        return new DashboardLinkItem.ViewHolder(v);
    }
}
