/*
 * Binds the five view fields of a TableFragment from the inflated source, and clears them again on
 * unbind. Each lookup is required, so a layout without one of these ids fails inside bind instead
 * of leaving a null field. Only the list is cast to its own field type, while the other four stay
 * plain Views.
 */
package com.pridevia.news.fragments.tools;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class TableFragment$$ViewBinder<T extends TableFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = view;
    view = finder.findRequiredView(source, R.id.loading_frame, "field 'loadingFrame'");
    target.loadingFrame = view;
    view = finder.findRequiredView(source, R.id.retry_layout, "field 'retryLayout'");
    target.retryLayout = view;
    view = finder.findRequiredView(source, R.id.retryButton, "field 'retryButton'");
    target.retryButton = view;
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no views after its view is gone; they
   * must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.loadingLayout = null;
    target.loadingFrame = null;
    target.retryLayout = null;
    target.retryButton = null;
  }
}
