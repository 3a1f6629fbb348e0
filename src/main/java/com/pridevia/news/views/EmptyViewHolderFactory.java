/*
 * Wraps an inflated empty-state row view in a new EmptyItem.ViewHolder for FastAdapter.
 */
package com.pridevia.news.views;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class EmptyViewHolderFactory implements ViewHolderFactory<EmptyItem.ViewHolder> {
    @Override
    public EmptyItem.ViewHolder create(View v) {
        return new EmptyItem.ViewHolder(v);
    }
}
