/*
 * Wires clicks on the retry view to ListErrorView.onRetryClicked; unbind has nothing to clear
 * because no field is stored.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pridevia.news.R;

public class ListErrorView$$ViewBinder<T extends ListErrorView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.retry, "method 'onRetryClicked'");
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a quick
    // double tap does not retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
