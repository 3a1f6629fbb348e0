/*
 * Looks up MobileView's number text and clickable RelativeLayout by id and stores them in its
 * fields; unbind nulls both.
 */
package co.pridevia.com.models.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class MobileView$$ViewBinder<T extends MobileView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView or
    // RelativeLayout respectively.
    view = (View) finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = (TextView) finder.castView(view, R.id.number, "field 'number'");
    view = (View) finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
    target.clickable = (RelativeLayout) finder.castView(view, R.id.clickable, "field 'clickable'");
  }

  @Override public void unbind(T target) {
    target.number = null;
    target.clickable = null;
  }
}
