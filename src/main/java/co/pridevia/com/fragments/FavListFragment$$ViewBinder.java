/*
 * Looks up the four views that a FavListFragment uses in the given source view and stores them in
 * its public fields, casting the list and the retry button to their field types. unbind sets the
 * same four fields back to null, so the fragment holds no views once its layout is gone.
 */
package co.pridevia.com.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class FavListFragment$$ViewBinder<T extends co.pridevia.com.fragments.FavListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error when the id is missing, and the quoted field
    // description names the field in that message.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.detail_retry_layout, "field 'detail_retry_layout'");
    target.detail_retry_layout = view;
    view = finder.findRequiredView(source, R.id.detail_retry, "field 'detail_retry'");
    target.detail_retry = finder.castView(view, R.id.detail_retry, "field 'detail_retry'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.progressBar = null;
    target.detail_retry_layout = null;
    target.detail_retry = null;
  }
}
