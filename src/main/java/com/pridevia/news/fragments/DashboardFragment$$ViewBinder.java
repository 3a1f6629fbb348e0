/*
 * Binds DashboardFragment's list field to the RecyclerView with id list found from the given
 * source, and clears that field again on unbind; a missing view makes bind fail.
 */
package com.pridevia.news.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class DashboardFragment$$ViewBinder<T extends DashboardFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
