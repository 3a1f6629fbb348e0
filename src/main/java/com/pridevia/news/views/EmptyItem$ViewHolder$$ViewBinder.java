/*
 * Puts the view with id text into ViewHolder.textView, failing if it is absent, and nulls the
 * field again in unbind.
 */
package com.pridevia.news.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class EmptyItem$ViewHolder$$ViewBinder<T extends EmptyItem.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
