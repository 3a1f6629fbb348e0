/*
 * ButterKnife binder for ActivityBase: bind looks up the toolbar by id as an optional view,
 * leaving the field null when the layout has none, and unbind clears it.
 */
package com.pridevia.news.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class ActivityBase$$ViewBinder<T extends ActivityBase> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.toolbar, null);
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
    }
}
