/*
 * Fills LeagueItem.ViewHolder's name TextView and clickable View during ButterKnife.bind, failing
 * through findRequiredView on a missing id. Only name is cast, and unbind nulls both fields.
 */
package com.pridevia.news.views.table;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class LeagueItem$ViewHolder$$ViewBinder<T extends LeagueItem.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
    target.clickable = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.clickable = null;
  }
}
