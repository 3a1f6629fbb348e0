/*
 * Looks up the required view with id list in the source, casts it and stores it in the target's
 * list field.
 */
package com.pridevia.news.views;

import android.view.View;

import butterknife.ButterKnife;

import com.pridevia.news.R;

public class CommentsList$$ViewBinder<T extends CommentsList> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, CommentsList.loadMore sees a null list and queues no request.
    target.list = null;
  }

}
