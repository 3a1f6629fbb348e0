/*
 * Binds and releases the single text field of AdvancedTextItemView: the view with id text is found
 * in source, cast to TextView, and set back to null on unbind.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class AdvancedTextItemView$$ViewBinder<T extends co.pridevia.com.models.views.AdvancedTextItemView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
    }

    @Override
    public void unbind(T target) {
        target.text = null;
    }
}
