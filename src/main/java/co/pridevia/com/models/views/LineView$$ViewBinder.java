/*
 * Fills LineView's lineLayout and line fields from the inflated layout and clears them on unbind.
 */
package co.pridevia.com.models.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class LineView$$ViewBinder<T extends LineView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field is lineLayout while the id is line_layout, so the error text uses the field name;
    // a missing or mistyped view throws.
    view = (View) finder.findRequiredView(source, R.id.line_layout, "field 'lineLayout'");
    target.lineLayout = (LinearLayout) finder.castView(view, R.id.line_layout, "field 'lineLayout'");
    view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.lineLayout = null;
    target.line = null;
  }
}
