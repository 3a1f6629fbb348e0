/*
 * Inflates or binds dialog_access_notification and holds its three TextViews. inflate always
 * inflates detached, attaches only on request, and then hands the root to bind. bind looks each id
 * up in turn and builds the object only when all three are found; otherwise it throws, naming the
 * first missing id.
 */
package com.pridevia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.news.R;

/**
 * Holds the views of dialog_access_notification: the message text, the button that leads to the
 * permission or settings, and the close button. Every field is non-null once bind returns.
 */
public final class DialogAccessNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView tvClose;

  private DialogAccessNotificationBinding(@NonNull View rootView, @NonNull TextView textView41,
      @NonNull TextView textView45, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.textView41 = textView41;
    this.textView45 = textView45;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccessNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies LayoutParams; whether the root is added to it is left to the flag
    // below.
    View root = inflater.inflate(R.layout.dialog_access_notification, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessNotificationBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Labelled block: any break jumps past the return to the throw below, so one error path serves
    // all three lookups.
    missingId: {
      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any root element type works.
      return new DialogAccessNotificationBinding(rootView, textView41, textView45, tvClose);
    }
    // getResourceName gives the package:type/entry form, such as com.pridevia.news:id/tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
