/*
 * Stores the R.id.label child of a SimpleFormItemView in its clickable field on bind and sets that
 * field back to null on unbind.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class SimpleFormItemView$$ViewBinder<T extends co.pridevia.com.models.views.SimpleFormItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // The message names the field, clickable, rather than the id it is looked up by.
    view = finder.findRequiredView(source, R.id.label, "field 'clickable'");
    target.clickable = finder.castView(view, R.id.label, "field 'clickable'");
  }

  @Override public void unbind(T target) {
    target.clickable = null;
  }
}
