/*
 * Generated ButterKnife binder for GalleryFragment. bind fills the fragment's four view fields
 * from the inflated layout, and unbind sets them back to null. GalleryFragment's load callbacks
 * rely on those nulls to tell that the view is gone.
 */
package com.pridevia.news.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.pridevia.news.R;

public class GalleryFragment$$ViewBinder<T extends GalleryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView raises an error that names the field if the id is missing. castView
        // converts the found View to the field's declared type. progressBar skips the cast because
        // its field is a plain View.
        view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = view;
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.retryButton, "field 'retryButton'");
        target.retryButton = finder.castView(view, R.id.retryButton, "field 'retryButton'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.progressBar = null;
        target.layout = null;
        target.retryButton = null;
    }
}
