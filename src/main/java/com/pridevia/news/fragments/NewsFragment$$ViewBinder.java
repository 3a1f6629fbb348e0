/*
 * Assigns NewsFragment's view fields from views found by id, wires the three tab radios to
 * onTabsButtonClicked, and reads the list column count from resources. bind fails through
 * findRequiredView when an id is absent, and the description string puts the field name in the
 * message. unbind nulls every view field so the fragment keeps no views once its view is gone;
 * listCount stays.
 */
package com.pridevia.news.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ViewBinder<T> {
    /**
     * source is the root passed to ButterKnife.bind, and finder resolves every id against it.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = view;
        view = finder.findRequiredView(source, R.id.loading_frame, "field 'loadingFrame'");
        target.loadingFrame = view;
        view = finder.findRequiredView(source, R.id.retry_layout, "field 'retryLayout'");
        target.retryLayout = view;
        view = finder.findRequiredView(source, R.id.retryButton, "field 'retryButton'");
        target.retryButton = view;
        view = finder.findRequiredView(source, R.id.related, "field 'relatedRadio' and method 'onTabsButtonClicked'");
        // castView checks the found view's type and names the field in the error if it does not
        // fit.
        target.relatedRadio = finder.castView(view, R.id.related, "field 'relatedRadio'");
        // DebouncingOnClickListener ignores clicks that arrive before it resets on the main thread
        // after a handled click, so a double tap calls onTabsButtonClicked once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onTabsButtonClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.body, "field 'bodyRadio' and method 'onTabsButtonClicked'");
        target.bodyRadio = finder.castView(view, R.id.body, "field 'bodyRadio'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onTabsButtonClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.comments, "field 'commentsRadio' and method 'onTabsButtonClicked'");
        target.commentsRadio = finder.castView(view, R.id.comments, "field 'commentsRadio'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onTabsButtonClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.related_line, "field 'relatedLine'");
        target.relatedLine = view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        // Not a view: list_column comes from integer resources, so it can differ by configuration,
        // and unbind leaves it untouched.
        target.listCount = finder.getContext(source).getResources().getInteger(R.integer.list_column);
    }

    @Override public void unbind(T target) {
        target.loadingLayout = null;
        target.loadingFrame = null;
        target.retryLayout = null;
        target.retryButton = null;
        target.relatedRadio = null;
        target.bodyRadio = null;
        target.commentsRadio = null;
        target.relatedLine = null;
        target.list = null;
    }
}
