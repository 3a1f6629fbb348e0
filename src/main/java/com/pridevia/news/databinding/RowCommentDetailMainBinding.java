/*
 * Declares the data-binding holder for the row_comment_detail_main layout: sixteen view fields
 * plus two bindable variables, a CommentItem and a CommentsVM. The class is abstract. Its static
 * inflate and bind methods pass the layout id to ViewDataBinding, which creates the concrete
 * subclass for that layout and fills the fields from the inflated views. Setting the variables
 * through setItem and setVm is what schedules the views to be refreshed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridevia.news.R;
import com.pridevia.news.comments.CommentsVM;
import com.pridevia.news.data.model.CommentItem;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class RowCommentDetailMainBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator animSending;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View vReply;

  @NonNull
  public final View view4;

  /**
   * The comment row currently bound. getItem reads it directly, and the subclass reads it while
   * binding and again on each click.
   */
  @Bindable
  protected CommentItem mItem;

  /**
   * View model that receives click actions. It may be null, in which case the subclass's click
   * handlers do nothing.
   */
  @Bindable
  protected CommentsVM mVm;

  /**
   * _localFieldCount tells the base class how many observable fields it must track for change
   * events.
   */
  protected RowCommentDetailMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator animSending, ConstraintLayout constraintLayout2,
      ImageView imageView10, ImageView imageView18, ImageView ivCheck, ImageView ivError,
      ImageView ivPending, ImageView ivReport, TextView textView11, TextView textView16,
      TextView textView3, TextView textView38, TextView textView40, TextView tvError, View vReply,
      View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animSending = animSending;
    this.constraintLayout2 = constraintLayout2;
    this.imageView10 = imageView10;
    this.imageView18 = imageView18;
    this.ivCheck = ivCheck;
    this.ivError = ivError;
    this.ivPending = ivPending;
    this.ivReport = ivReport;
    this.textView11 = textView11;
    this.textView16 = textView16;
    this.textView3 = textView3;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.tvError = tvError;
    this.vReply = vReply;
    this.view4 = view4;
  }

  public abstract void setItem(@Nullable CommentItem item);

  @Nullable
  public CommentItem getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable CommentsVM vm);

  @Nullable
  public CommentsVM getVm() {
    return mVm;
  }

  @NonNull
  public static RowCommentDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. The deprecated four-argument overload is
    // where inflation actually happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommentDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCommentDetailMainBinding>inflateInternal(inflater, R.layout.row_comment_detail_main, root, attachToRoot, component);
  }

  @NonNull
  public static RowCommentDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommentDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCommentDetailMainBinding>inflateInternal(inflater, R.layout.row_comment_detail_main, null, false, component);
  }

  @NonNull
  public static RowCommentDetailMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCommentDetailMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for an already inflated
    // view.
    return (RowCommentDetailMainBinding)bind(component, view, R.layout.row_comment_detail_main);
  }
}
