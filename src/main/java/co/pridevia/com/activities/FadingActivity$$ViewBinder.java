/*
 * Binds the toolbar2 and scrollView views, both required, and the optional toolbar_title view into
 * FadingActivity after the base binder runs, then nulls all three on unbind.
 */
package co.pridevia.com.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class FadingActivity$$ViewBinder<T extends FadingActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.toolbar2, "field 'toolbar2'");
        target.toolbar2 = finder.castView(view, R.id.toolbar2, "field 'toolbar2'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // toolbar_title is optional, so a layout without it leaves toolbarTitle null instead of
        // failing; FadingActivity.updateHeader checks for that null.
        view = finder.findOptionalView(source, R.id.toolbar_title, null);
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.toolbar2 = null;
        target.scrollView = null;
        target.toolbarTitle = null;
    }
}
