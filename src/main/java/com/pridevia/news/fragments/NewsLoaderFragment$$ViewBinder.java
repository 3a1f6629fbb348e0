/*
 * Generated ButterKnife binder for NewsLoaderFragment. bind fills the loading frame, the retry
 * layout and the retry button fields from the layout, and unbind sets them back to null.
 */
package com.pridevia.news.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.pridevia.news.R;

public class NewsLoaderFragment$$ViewBinder<T extends NewsLoaderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // All three fields are plain Views, so each result is assigned without castView.
        // findRequiredView raises an error that names the field if the id is missing.
        view = finder.findRequiredView(source, R.id.loading_frame, "field 'loadingFrame'");
        target.loadingFrame = view;
        view = finder.findRequiredView(source, R.id.retry_layout, "field 'retryLayout'");
        target.retryLayout = view;
        view = finder.findRequiredView(source, R.id.retryButton, "field 'retryButton'");
        target.retryButton = view;
    }

    @Override
    public void unbind(T target) {
        target.loadingFrame = null;
        target.retryLayout = null;
        target.retryButton = null;
    }
}
