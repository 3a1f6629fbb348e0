/*
 * Fills TextItem.ViewHolder's text, button and buttonText during ButterKnife.bind, failing through
 * findRequiredView if an id is absent. Only the two TextViews are cast, because button stays a
 * plain View. unbind nulls all three fields.
 */
package com.pridevia.news.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class TextItem$ViewHolder$$ViewBinder<T extends TextItem.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = view;
    view = finder.findRequiredView(source, R.id.buttonText, "field 'buttonText'");
    target.buttonText = finder.castView(view, R.id.buttonText, "field 'buttonText'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.button = null;
    target.buttonText = null;
  }
}
