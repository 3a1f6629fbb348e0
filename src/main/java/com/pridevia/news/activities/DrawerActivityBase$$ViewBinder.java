/*
 * Binds the drawerLayout field of a DrawerActivityBase by id, after the ActivityBase binder's own
 * fields, and clears it on unbind; a layout without drawer_layout makes bind fail.
 */
package com.pridevia.news.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class DrawerActivityBase$$ViewBinder<T extends com.pridevia.news.activities.DrawerActivityBase> extends ActivityBase$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.drawerLayout = null;
  }
}
