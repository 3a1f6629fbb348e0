/*
 * Looks up the R.id.label and R.id.icon children of a SimpleWebSiteView, casts each to its field's
 * type and stores it; unbind nulls both fields.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class SimpleWebSiteView$$ViewBinder<T extends co.pridevia.com.models.views.SimpleWebSiteView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with its message if the id is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = finder.castView(view, R.id.label, "field 'label'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.label = null;
    target.icon = null;
  }
}
