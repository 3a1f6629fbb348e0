/*
 * Connects the name and clickable fields of FontView to views in source, casting each to the
 * field's declared type, and clears both on unbind. If an id is absent, findRequiredView fails
 * with the quoted field description.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class FontView$$ViewBinder<T extends co.pridevia.com.models.views.FontView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
        target.clickable = finder.castView(view, R.id.clickable, "field 'clickable'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.clickable = null;
    }
}
