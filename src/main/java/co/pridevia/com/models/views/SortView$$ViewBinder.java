/*
 * Looks up the text, icon and clickable children of a SortView and stores them in the matching
 * fields; unbind nulls all three.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class SortView$$ViewBinder<T extends co.pridevia.com.models.views.SortView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    // No cast is needed because the clickable field is a plain View. The lookup still fails if
    // R.id.clickable is absent.
    view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
    target.clickable = view;
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.icon = null;
    target.clickable = null;
  }
}
