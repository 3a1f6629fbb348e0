/*
 * A ButterKnife binder that sets OptionsFragment's list and exit fields from views in its layout.
 * findRequiredView fails when either id is missing. unbind clears both fields so the fragment
 * drops its references to the destroyed views.
 */
package co.pridevia.com.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class OptionsFragment$$ViewBinder<T extends OptionsFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.exit, "field 'exit'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the old view tree be collected while the fragment lives on.
    target.list = null;
    target.exit = null;
  }
}
