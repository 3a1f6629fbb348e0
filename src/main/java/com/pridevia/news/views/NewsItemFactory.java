/*
 * Wraps an inflated news row in a new NewsItem.ViewHolder for FastAdapter.
 */
package com.pridevia.news.views;

import android.view.View;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class NewsItemFactory implements ViewHolderFactory<NewsItem.ViewHolder> {
    @Override
    public NewsItem.ViewHolder create(View v) {
        return new NewsItem.ViewHolder(v);
    }
}
