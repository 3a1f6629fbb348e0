/*
 * Binds RegionView's icon, name and clickable views by id into its fields and releases them in
 * unbind.
 */
package co.pridevia.com.models.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;
import com.mikepenz.iconics.view.IconicsImageView;

public class RegionView$$ViewBinder<T extends RegionView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // icon must be an IconicsImageView and name a TextView or castView throws; clickable is any
    // View and is stored without a cast. A missing id throws from findRequiredView.
    view = (View) finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (IconicsImageView) finder.castView(view, R.id.icon, "field 'icon'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
    target.clickable = view;
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.clickable = null;
  }
}
