/*
 * Looks up the views of the inflated category layout and stores them in the matching public fields
 * of a CategoryFragmentBase, then reads the column count from an integer resource. unbind drops
 * the view references so the fragment no longer holds them once its view is gone.
 */
package com.pridevia.news.fragments.base;

import android.view.View;

import butterknife.ButterKnife;

import com.pridevia.news.R;

public class CategoryFragmentBase$$ViewBinder<T extends CategoryFragmentBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.i1, "field 'r1'");
    target.r1 = finder.castView(view, R.id.i1, "field 'r1'");
    view = finder.findRequiredView(source, R.id.i2, "field 'r2'");
    target.r2 = finder.castView(view, R.id.i2, "field 'r2'");
    view = finder.findRequiredView(source, R.id.i3, "field 'r3'");
    target.r3 = finder.castView(view, R.id.i3, "field 'r3'");
    view = finder.findRequiredView(source, R.id.tabs_type, "field 'tabsType'");
    target.tabsType = finder.castView(view, R.id.tabs_type, "field 'tabsType'");
    view = finder.findRequiredView(source, R.id.filter_layout, "field 'filterLayout'");
    // filterLayout is typed as a plain View, so it needs no cast.
    target.filterLayout = view;
    target.listCount = finder.getContext(source).getResources().getInteger(R.integer.list_column);
  }

  /**
   * listCount is left as it is because it is an int, not a view reference.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.swipeRefreshLayout = null;
    target.r1 = null;
    target.r2 = null;
    target.r3 = null;
    target.tabsType = null;
    target.filterLayout = null;
  }
}
