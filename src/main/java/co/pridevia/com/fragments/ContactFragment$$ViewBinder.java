/*
 * Connects a ContactFragment to its inflated views: bind fetches the required list view into the
 * list field and puts a click listener on the close view, and unbind clears the list field only.
 */
package co.pridevia.com.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

/**
 * Binder For ContactFragment
 */

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        View close = finder.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
        close.setOnClickListener(new ContactCloseClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.list = null;
    }
}
