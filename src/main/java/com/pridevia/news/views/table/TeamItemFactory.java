/*
 * Wraps an inflated team row in a new TeamItem.ViewHolder for FastAdapter.
 */
package com.pridevia.news.views.table;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class TeamItemFactory implements ViewHolderFactory<TeamItem.ViewHolder> {
    @Override
    public TeamItem.ViewHolder create(View v) {
        return new TeamItem.ViewHolder(v);
    }
}
