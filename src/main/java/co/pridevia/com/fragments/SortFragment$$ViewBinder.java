/*
 * Binds a SortFragment's list, and routes clicks on the close view to onCloseClicked through
 * ButterKnife's debouncing listener.
 */
package co.pridevia.com.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pridevia.news.R;

public class SortFragment$$ViewBinder<T extends SortFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  /**
   * Only the list field is nulled. The click listener stays attached to the close view.
   */
  @Override public void unbind(T target) {
    target.list = null;
  }
}
