/*
 * Abstract binding for the row_tour_loading layout, holding one view as textView3 and offering
 * static ways to obtain a binding. The inflate overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass R.layout.row_tour_loading
 * to inflateInternal. bind wraps a view that is already inflated, using the same layout id. The
 * concrete subclass supplies the rebinding behaviour.
 */
package com.pridevia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridevia.news.R;

public abstract class RowTourLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View textView3;

  protected RowTourLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView3 = textView3;
  }

  @NonNull
  public static RowTourLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTourLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so the new view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_tour_loading, root, attachToRoot, component);
  }

  @NonNull
  public static RowTourLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTourLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and has no parent to
    // take layout params from.
    return ViewDataBinding.<RowTourLoadingBinding>inflateInternal(inflater, R.layout.row_tour_loading, null, false, component);
  }

  public static RowTourLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTourLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_tour_loading; the layout id lets the base
    // class pick the binding for that layout.
    return (RowTourLoadingBinding)bind(component, view, R.layout.row_tour_loading);
  }
}
