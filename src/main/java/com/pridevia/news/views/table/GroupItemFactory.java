/*
 * Wraps an inflated table group row in a new GroupItem.ViewHolder for FastAdapter.
 */
package com.pridevia.news.views.table;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class GroupItemFactory implements ViewHolderFactory<GroupItem.ViewHolder> {
    @Override
    public GroupItem.ViewHolder create(View v) {
        return new GroupItem.ViewHolder(v);
    }
}
