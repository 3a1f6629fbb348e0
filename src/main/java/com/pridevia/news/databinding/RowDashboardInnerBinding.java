/*
 * Binds row_dashboard_inner, whose ConstraintLayout root holds the ImageView ivItemPishkhan and
 * the TextView tvItemPishkhan. inflate inflates detached, attaches on request and then calls bind.
 * bind requires both children and throws NullPointerException naming the first missing id.
 */
package com.pridevia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pridevia.news.R;

/** Binding of layout row_dashboard_inner (ViewBinding form, written by hand). */
public final class RowDashboardInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind passes the root for both, so base exposes the root as a
   * public field.
   */
  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final ImageView ivItemPishkhan;

  @NonNull
  public final TextView tvItemPishkhan;

  private RowDashboardInnerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout base, @NonNull ImageView ivItemPishkhan, @NonNull TextView tvItemPishkhan) {
    this.rootView = rootView;
    this.base = base;
    this.ivItemPishkhan = ivItemPishkhan;
    this.tvItemPishkhan = tvItemPishkhan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDashboardInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_dashboard_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardInnerBinding bind(@NonNull View rootView) {
    // The root itself is not looked up; only the two children are required, the image first.
    ImageView ivItemPishkhan = rootView.findViewById(R.id.iv_itemPishkhan);
    if (ivItemPishkhan == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_itemPishkhan));
    }
    TextView tvItemPishkhan = rootView.findViewById(R.id.tv_itemPishkhan);
    if (tvItemPishkhan == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_itemPishkhan));
    }
    // The root is cast once per argument, and a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new RowDashboardInnerBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivItemPishkhan, tvItemPishkhan);
  }
}
