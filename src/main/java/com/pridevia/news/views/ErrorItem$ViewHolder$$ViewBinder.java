/*
 * Stores the message view in ViewHolder.textView and the button view in ViewHolder.button, both
 * required by id, and unbind nulls both fields. A layout lacking either id fails on binding.
 */
package com.pridevia.news.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class ErrorItem$ViewHolder$$ViewBinder<T extends ErrorItem.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'textView'");
    target.textView = finder.castView(view, R.id.message, "field 'textView'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.button = null;
  }
}
