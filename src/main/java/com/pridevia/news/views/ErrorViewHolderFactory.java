/*
 * Wraps an inflated error row view in a new ErrorItem.ViewHolder for FastAdapter.
 */
package com.pridevia.news.views;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class ErrorViewHolderFactory implements ViewHolderFactory<ErrorItem.ViewHolder> {
    @Override
    public ErrorItem.ViewHolder create(View v) {
        return new ErrorItem.ViewHolder(v);
    }
}
