/*
 * Binds five required views from the about layout into AboutFragment's fields and nulls them on
 * unbind. It implements ViewBinder directly rather than extending a parent binder.
 * detail_retry_layout and progressBar are stored as plain Views without castView, and a missing id
 * makes findRequiredView fail.
 */
package co.pridevia.com.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.detail_retry_layout, "field 'detail_retry_layout'");
        target.detail_retry_layout = view;
        view = finder.findRequiredView(source, R.id.detail_retry, "field 'detail_retry'");
        target.detail_retry = finder.castView(view, R.id.detail_retry, "field 'detail_retry'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = view;
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.version, "field 'version'");
        target.version = finder.castView(view, R.id.version, "field 'version'");
    }

    /**
     * No parent binder exists here, so only this fragment's fields are cleared.
     */
    @Override public void unbind(T target) {
        target.detail_retry_layout = null;
        target.detail_retry = null;
        target.progressBar = null;
        target.text = null;
        target.version = null;
    }
}
