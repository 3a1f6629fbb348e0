/*
 * Finds the image view, the progress wheel and the layout of a GalleryFragment by id in the source
 * view, casts each one to its field type and stores it. unbind sets all three fields back to null.
 * Each lookup requires a view under its id.
 */
package co.pridevia.com.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class GalleryFragment$$ViewBinder<T extends co.pridevia.com.fragments.GalleryFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.progressBar = null;
    target.layout = null;
  }
}
