/*
 * Wires PrideviaFragment to its layout: binds the list, the swipe refresh layout and the retry
 * layout into the fragment's fields, and routes clicks on the retry button to onRetryButtonClicked
 * through a debouncing listener. Each lookup is required, so bind fails if a view is absent.
 * unbind clears only the three fields and leaves the click listener on the button.
 */
package com.pridevia.news.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pridevia.news.R;

public class PrideviaFragment$$ViewBinder<T extends PrideviaFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.retry_layout, "field 'retryLayout'");
    target.retryLayout = view;
    view = finder.findRequiredView(source, R.id.retryButton, "method 'onRetryButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.swipeRefreshLayout = null;
    target.retryLayout = null;
  }
}
