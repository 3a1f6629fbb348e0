/*
 * Holds typed references to the views of the row_chat_detail_loading layout: two Lottie
 * animations, several ConstraintLayout groups, three ImageViews and two TextViews. Inflation
 * always ends in bind, which looks up each required child by id under the root and fails on the
 * first one absent. The root itself is exposed twice, through getRoot() and through the public
 * base field, so callers can reach it either way.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridevia.news.R;

public final class RowChatDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animRowChat;

  @NonNull
  public final LottieAnimationView animRowChatFirst;

  /**
   * Same object as the root returned by getRoot(). bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final ConstraintLayout clRowChatLoading;

  @NonNull
  public final ConstraintLayout clRowChatLoadingFirst;

  @NonNull
  public final ConstraintLayout clRowChatNoMessages;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView ivRowChatRetry;

  /**
   * Typed as a ConstraintLayout rather than an ImageView, so callers get layout methods here, not
   * image ones.
   */
  @NonNull
  public final ConstraintLayout ivRowChatRetryFirst;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private RowChatDetailLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animRowChat, @NonNull LottieAnimationView animRowChatFirst,
      @NonNull ConstraintLayout base, @NonNull ConstraintLayout clRowChatLoading,
      @NonNull ConstraintLayout clRowChatLoadingFirst,
      @NonNull ConstraintLayout clRowChatNoMessages, @NonNull ImageView imageView,
      @NonNull ImageView imageView30, @NonNull ImageView ivRowChatRetry,
      @NonNull ConstraintLayout ivRowChatRetryFirst, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.animRowChat = animRowChat;
    this.animRowChatFirst = animRowChatFirst;
    this.base = base;
    this.clRowChatLoading = clRowChatLoading;
    this.clRowChatLoadingFirst = clRowChatLoadingFirst;
    this.clRowChatNoMessages = clRowChatNoMessages;
    this.imageView = imageView;
    this.imageView30 = imageView30;
    this.ivRowChatRetry = ivRowChatRetry;
    this.ivRowChatRetryFirst = ivRowChatRetryFirst;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row itself. When attachToParent is true
    // the row is added manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_detail_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatDetailLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each writes id first, so breaking out of this labeled block
    // leaves id at the first view not found. Views after it are never searched.
    missingId: {
      id = R.id.anim_rowChat;
      LottieAnimationView animRowChat = ViewBindings.findChildViewById(rootView, id);
      if (animRowChat == null) {
        break missingId;
      }

      id = R.id.anim_rowChat_first;
      LottieAnimationView animRowChatFirst = ViewBindings.findChildViewById(rootView, id);
      if (animRowChatFirst == null) {
        break missingId;
      }

      // base needs no lookup because it is the root cast to ConstraintLayout. The cast throws
      // ClassCastException, before any further search, if the layout root is another type.
      ConstraintLayout base = (ConstraintLayout) rootView;

      id = R.id.cl_rowChat_loading;
      ConstraintLayout clRowChatLoading = ViewBindings.findChildViewById(rootView, id);
      if (clRowChatLoading == null) {
        break missingId;
      }

      id = R.id.cl_rowChat_loading_first;
      ConstraintLayout clRowChatLoadingFirst = ViewBindings.findChildViewById(rootView, id);
      if (clRowChatLoadingFirst == null) {
        break missingId;
      }

      id = R.id.cl_rowChat_noMessages;
      ConstraintLayout clRowChatNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (clRowChatNoMessages == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.iv_rowChat_retry;
      ImageView ivRowChatRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRowChatRetry == null) {
        break missingId;
      }

      id = R.id.iv_rowChat_retry_first;
      ConstraintLayout ivRowChatRetryFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivRowChatRetryFirst == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every @NonNull field of the new holder
      // is set.
      return new RowChatDetailLoadingBinding((ConstraintLayout) rootView, animRowChat,
          animRowChatFirst, base, clRowChatLoading, clRowChatLoadingFirst, clRowChatNoMessages,
          imageView, imageView30, ivRowChatRetry, ivRowChatRetryFirst, textView2, textView3);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a layout lacking textView3 produces a name ending in id/textView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
