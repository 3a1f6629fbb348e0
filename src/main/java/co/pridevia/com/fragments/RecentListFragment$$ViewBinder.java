/*
 * Binds a RecentListFragment's list, progress bar, retry layout and retry button from its inflated
 * view, and nulls all four fields when unbound.
 */
package co.pridevia.com.fragments;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class RecentListFragment$$ViewBinder<T extends RecentListFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // The progress bar and retry layout go into plain View fields with no cast. Only the list and
    // the retry button are cast to their declared types.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.detail_retry_layout, "field 'detail_retry_layout'");
    target.detail_retry_layout = view;
    view = finder.findRequiredView(source, R.id.detail_retry, "field 'detail_retry'");
    target.detail_retry = finder.castView(view, R.id.detail_retry, "field 'detail_retry'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.progressBar = null;
    target.detail_retry_layout = null;
    target.detail_retry = null;
  }
}
