/*
 * Builds a DashboardLinkItem2.ViewHolder around a row view that FastAdapter has inflated, kept
 * apart from DashboardLinkItemFactory's holder type.
 */
package com.pridevia.news.views;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class DashboardLinkItem2Factory implements ViewHolderFactory<DashboardLinkItem2.ViewHolder> {
    @Override
    public DashboardLinkItem2.ViewHolder create(View v) {
        return new DashboardLinkItem2.ViewHolder(v);
    }
}
