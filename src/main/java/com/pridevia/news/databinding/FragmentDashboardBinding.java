/*
 * Binds fragment_dashboard: a FrameLayout root holding the RecyclerView rv and the
 * SwipeRefreshLayout srlMainNews. inflate inflates detached, adds the root to parent only when
 * asked, and always ends in bind. bind requires both views and throws NullPointerException with
 * the resource name of the first one missing.
 */
package com.pridevia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.pridevia.news.R;

/** Binding of layout fragment_dashboard (ViewBinding form, written by hand). */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srlMainNews;

  /**
   * Optional and unset after bind; the getter returns null until setLifecycleOwner runs.
   */
  @Nullable
  private LifecycleOwner lifecycleOwner;

  private FragmentDashboardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srlMainNews) {
    this.rootView = rootView;
    this.rv = rv;
    this.srlMainNews = srlMainNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, so the root is added at most once even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // rv is searched before srlMainNews, so if both are missing only rv is named.
    RecyclerView rv = rootView.findViewById(R.id.rv);
    if (rv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv));
    }
    SwipeRefreshLayout srlMainNews = rootView.findViewById(R.id.srl_mainNews);
    if (srlMainNews == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.srl_mainNews));
    }
    // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
    // type.
    return new FragmentDashboardBinding((FrameLayout) rootView, rv, srlMainNews);
  }
}
