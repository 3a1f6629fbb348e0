/*
 * Wraps an inflated article body row in a new NewsBodyItem.ViewHolder for FastAdapter.
 */
package com.pridevia.news.views;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class NewsBodyItemFactory implements ViewHolderFactory<NewsBodyItem.ViewHolder> {
    @Override
    public NewsBodyItem.ViewHolder create(View v) {
        return new NewsBodyItem.ViewHolder(v);
    }
}
