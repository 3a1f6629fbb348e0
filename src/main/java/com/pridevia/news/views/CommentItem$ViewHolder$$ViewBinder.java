/*
 * Binds CommentItem.ViewHolder fields to views in an item layout for ButterKnife. bind looks up
 * each required id in source, casts the view to the field's type for the TextView fields and
 * assigns the two plain View fields directly. unbind clears every field so the holder stops
 * referencing the views.
 */
package com.pridevia.news.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class CommentItem$ViewHolder$$ViewBinder<T extends CommentItem.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.item_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_date, "field 'date'");
    target.date = finder.castView(view, R.id.item_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.item_text, "field 'text'");
    target.text = finder.castView(view, R.id.item_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.right_margin, "field 'right_margin'");
    target.right_margin = view;
    view = finder.findRequiredView(source, R.id.rate_container, "field 'rate_container'");
    target.rate_container = view;
    view = finder.findRequiredView(source, R.id.like_text, "field 'likeText'");
    target.likeText = finder.castView(view, R.id.like_text, "field 'likeText'");
    view = finder.findRequiredView(source, R.id.dislike_text, "field 'dislikeText'");
    target.dislikeText = finder.castView(view, R.id.dislike_text, "field 'dislikeText'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.date = null;
    target.text = null;
    target.right_margin = null;
    target.rate_container = null;
    target.likeText = null;
    target.dislikeText = null;
  }
}
