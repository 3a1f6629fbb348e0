/*
 * Wraps an inflated text row in a new TextItem.ViewHolder for FastAdapter.
 */
package com.pridevia.news.views;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class TextItemFactory implements ViewHolderFactory<TextItem.ViewHolder> {
    @Override
    public TextItem.ViewHolder create(View v) {
        return new TextItem.ViewHolder(v);
    }
}
