/*
 * Connects the icon and text fields of ExitView to the views with ids icon and text in source,
 * casting each to its field type. unbind sets both back to null. An absent id makes the bind fail.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class ExitView$$ViewBinder<T extends co.pridevia.com.models.views.ExitView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.text = null;
    }
}
