/*
 * Binds and releases the clickable field of FormItemView: the view with id clickable is found in
 * source, cast to RelativeLayout, and set back to null on unbind.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class FormItemView$$ViewBinder<T extends co.pridevia.com.models.views.FormItemView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
        target.clickable = finder.castView(view, R.id.clickable, "field 'clickable'");
    }

    @Override
    public void unbind(T target) {
        target.clickable = null;
    }
}
