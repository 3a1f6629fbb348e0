/*
 * Wraps an inflated league row in a new LeagueItem.ViewHolder for FastAdapter.
 */
package com.pridevia.news.views.table;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class LeagueItemFactory implements ViewHolderFactory<LeagueItem.ViewHolder> {
    @Override
    public LeagueItem.ViewHolder create(View v) {
        return new LeagueItem.ViewHolder(v);
    }
}
