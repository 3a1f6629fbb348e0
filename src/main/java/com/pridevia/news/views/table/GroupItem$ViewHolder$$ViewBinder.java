/*
 * Binds the single title TextView of GroupItem.ViewHolder during ButterKnife.bind, failing through
 * findRequiredView if the id is absent. unbind sets it back to null.
 */
package com.pridevia.news.views.table;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class GroupItem$ViewHolder$$ViewBinder<T extends GroupItem.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
