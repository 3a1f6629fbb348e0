/*
 * Looks up the label, icon and clickable children of a WebSiteView and casts each to its field's
 * type, so the clickable view must be a RelativeLayout in the layout. unbind nulls all three
 * fields.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class WebSiteView$$ViewBinder<T extends co.pridevia.com.models.views.WebSiteView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = finder.castView(view, R.id.label, "field 'label'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
    // castView fails with the given message if the view at R.id.clickable is not a RelativeLayout.
    target.clickable = finder.castView(view, R.id.clickable, "field 'clickable'");
  }

  @Override public void unbind(T target) {
    target.label = null;
    target.icon = null;
    target.clickable = null;
  }
}
