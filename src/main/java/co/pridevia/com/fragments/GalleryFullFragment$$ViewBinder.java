/*
 * Binds the image, progress wheel, layout and retry button of a GalleryFullFragment from the
 * source view by id, casting each to its field type. A click on the retry button calls
 * onImageRetryClicked. unbind sets the four fields to null but leaves the click listener on the
 * button.
 */
package co.pridevia.com.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pridevia.news.R;

public class GalleryFullFragment$$ViewBinder<T extends co.pridevia.com.fragments.GalleryFullFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.image_retry, "field 'imageRetry' and method 'onImageRetryClicked'");
    target.imageRetry = finder.castView(view, R.id.image_retry, "field 'imageRetry'");
    // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
    // thread, so a quick double tap on retry starts only one new load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageRetryClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.progressBar = null;
    target.layout = null;
    target.imageRetry = null;
  }
}
