/*
 * Copies the required drawer_layout view into DrawerActivity.drawerLayout after the base binder's
 * fields, and clears it again on unbind.
 */
package co.pridevia.com.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class DrawerActivity$$ViewBinder<T extends DrawerActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        // Parent bindings run first so inherited fields are set before this subclass adds its own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.drawerLayout = null;
    }
}
