/*
 * Copies the views of one item_news row into the six public fields of a NewsItem.ViewHolder during
 * ButterKnife.bind, and clears them again in unbind. bind looks each id up with findRequiredView,
 * which fails with the quoted field name if the id is absent, and casts the typed fields with
 * castView.
 */
package com.pridevia.news.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class NewsItem$ViewHolder$$ViewBinder<T extends com.pridevia.news.views.NewsItem.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_date, "field 'date'");
    target.date = finder.castView(view, R.id.item_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.item_fav, "field 'fav'");
    target.fav = finder.castView(view, R.id.item_fav, "field 'fav'");
    view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
    target.clickable = finder.castView(view, R.id.clickable, "field 'clickable'");
    view = finder.findRequiredView(source, R.id.category_view, "field 'categoryView'");
    // categoryView and readView are declared as plain View, so they take the found view without a
    // cast.
    target.categoryView = view;
    view = finder.findRequiredView(source, R.id.read_view, "field 'readView'");
    target.readView = view;
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.date = null;
    target.fav = null;
    target.clickable = null;
    target.categoryView = null;
    target.readView = null;
  }
}
