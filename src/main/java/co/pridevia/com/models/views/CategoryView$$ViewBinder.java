/*
 * Connects the five view fields of CategoryView to views found in source through the Finder, and
 * on unbind releases them by setting each to null.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class CategoryView$$ViewBinder<T extends co.pridevia.com.models.views.CategoryView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // If any of the five ids is absent from the layout, findRequiredView fails with the quoted
        // field description.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        // The clickable field is declared as a plain View, so the found view is assigned directly
        // without castView.
        view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
        target.clickable = view;
        view = finder.findRequiredView(source, R.id.icon_layout, "field 'icon_layout'");
        target.icon_layout = finder.castView(view, R.id.icon_layout, "field 'icon_layout'");
        view = finder.findRequiredView(source, R.id.left_icon, "field 'left_icon'");
        target.left_icon = finder.castView(view, R.id.left_icon, "field 'left_icon'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.icon = null;
        target.clickable = null;
        target.icon_layout = null;
        target.left_icon = null;
    }
}
