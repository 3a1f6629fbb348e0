/*
 * Binds GroupView2's five child views by id to its public fields and clears them again in unbind;
 * ButterKnife.bind on a GroupView2 finds this class by its name.
 */
package co.pridevia.com.models.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;
import com.github.johnkil.print.PrintView;

public class GroupView2$$ViewBinder<T extends GroupView2> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the id is absent from the view tree or, through
    // castView, if the view is of another type; clickable is stored uncast as a plain View.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (PrintView) finder.castView(view, R.id.icon, "field 'icon'");
    view = (View) finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
    target.clickable = view;
    view = (View) finder.findRequiredView(source, R.id.icon_layout, "field 'icon_layout'");
    target.icon_layout = (FrameLayout) finder.castView(view, R.id.icon_layout, "field 'icon_layout'");
    view = (View) finder.findRequiredView(source, R.id.left_icon, "field 'left_icon'");
    target.left_icon = (ImageView) finder.castView(view, R.id.left_icon, "field 'left_icon'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.icon = null;
    target.clickable = null;
    target.icon_layout = null;
    target.left_icon = null;
  }
}
