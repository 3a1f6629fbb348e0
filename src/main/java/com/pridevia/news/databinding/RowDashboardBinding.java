/*
 * Holds the views of row_dashboard under a LinearLayout root: the ConstraintLayout clNotLogin, the
 * RecyclerView rv and the TextView tvLogin. inflate inflates without attaching, attaches only on
 * request, and passes the root to bind. bind looks each view up by id in that order and throws
 * NullPointerException naming the first one missing. Unlike the fragment bindings it keeps no
 * LifecycleOwner.
 */
package com.pridevia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pridevia.news.R;

/** Binding of layout row_dashboard (ViewBinding form, written by hand). */
public final class RowDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNotLogin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLogin;

  private RowDashboardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clNotLogin, @NonNull RecyclerView rv, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.clNotLogin = clNotLogin;
    this.rv = rv;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout size attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the flag below decides whether the row is added to it.
    View root = inflater.inflate(R.layout.row_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardBinding bind(@NonNull View rootView) {
    ConstraintLayout clNotLogin = rootView.findViewById(R.id.cl_notLogin);
    if (clNotLogin == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_notLogin));
    }
    RecyclerView rv = rootView.findViewById(R.id.rv);
    if (rv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv));
    }
    TextView tvLogin = rootView.findViewById(R.id.tv_login);
    if (tvLogin == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_login));
    }
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new RowDashboardBinding((LinearLayout) rootView, clNotLogin, rv, tvLogin);
  }
}
