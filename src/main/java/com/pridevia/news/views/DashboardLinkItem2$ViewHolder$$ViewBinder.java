/*
 * Fills DashboardLinkItem2.ViewHolder's title, image and clickable fields from source through
 * findRequiredView, which fails on a missing id, and casts the first two. unbind nulls all three
 * so the holder drops its views.
 */
package com.pridevia.news.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class DashboardLinkItem2$ViewHolder$$ViewBinder<T extends DashboardLinkItem2.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
    target.clickable = view;
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.image = null;
    target.clickable = null;
  }
}
