/*
 * Binds a ListFragmentBase's list and pull-to-refresh layout from its inflated view, casting each
 * to its field's type, and nulls both fields when unbound.
 */
package co.pridevia.com.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class ListFragmentBase$$ViewBinder<T extends ListFragmentBase> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * After unbind both fields are null, and ListFragmentBase's response handler and posted spinner
   * runnables check for that before touching them.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.swipeRefreshLayout = null;
  }
}
