/*
 * FastAdapter calls create with an inflated row view and gets back a CommentItem.ViewHolder
 * wrapping it.
 */
package com.pridevia.news.views;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class CommentItemFactory implements ViewHolderFactory<CommentItem.ViewHolder> {
    @Override
    public CommentItem.ViewHolder create(View v) {
        return new CommentItem.ViewHolder(v);
    }
}
