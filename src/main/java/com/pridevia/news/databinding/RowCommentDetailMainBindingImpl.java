/*
 * Implements the comment row binding. It maps the inflated views into the base class fields, fills
 * them with the commenter's name, avatar, message, date and a preview of the first reply, and
 * routes four click targets to CommentsVM. Setters and invalidateAll record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them and updates only the views whose inputs changed. Click handlers read mItem and mVm
 * at click time, so they act on whichever item is bound when the tap happens.
 */
package com.pridevia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridevia.news.R;
import com.pridevia.news.adapter.BindingAdapterKt;
import com.pridevia.news.comments.CommentsVM;
import com.pridevia.news.data.model.CommentItem;
import com.pridevia.news.data.model.Commenter;
import com.pridevia.news.generated.callback.OnClickListener;

import java.util.ArrayList;

public class RowCommentDetailMainBindingImpl extends RowCommentDetailMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no bound expression, mapped to slots 10 to 16 of the 17-slot
     * bindings array. Slots 0 to 9 hold the root and the views located through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.view.View.OnClickListener deleteListener;
    @NonNull
    private final android.view.View.OnClickListener reportListener;
    @NonNull
    private final android.view.View.OnClickListener replyListener;
    @NonNull
    private final android.view.View.OnClickListener scrollListener;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The bits are 0x1 for an item change, 0x2 for a vm change and 0x4 for a full rebind.
     * executeBindings adds 0x8 to 0x100 to its local copy to record which branches of the reply
     * preview apply. The starting value of -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pending, 10);
        sViewsWithIds.put(R.id.iv_error, 11);
        sViewsWithIds.put(R.id.imageView18, 12);
        sViewsWithIds.put(R.id.tv_error, 13);
        sViewsWithIds.put(R.id.v_reply, 14);
        sViewsWithIds.put(R.id.view4, 15);
        sViewsWithIds.put(R.id.anim_sending, 16);
    }

    public RowCommentDetailMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RowCommentDetailMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
        );
        // Clears the tags the layout used to mark bound views, now that mapBindings has located
        // them.
        this.constraintLayout2.setTag(null);
        this.imageView10.setTag(null);
        this.ivCheck.setTag(null);
        this.ivReport.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView11.setTag(null);
        this.textView16.setTag(null);
        this.textView3.setTag(null);
        this.textView38.setTag(null);
        this.textView40.setTag(null);
        setRootTag(root);
        // listeners
        replyListener = new OnClickListener(this, 3);
        scrollListener = new OnClickListener(this, 4);
        reportListener = new OnClickListener(this, 2);
        deleteListener = new OnClickListener(this, 1);
        // Sets only the 0x4 bit. executeBindings also treats that bit as an item change through
        // its 0x5 mask, so the first pass both attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of "item", 4 the id of "vm"
        if (1 == variableId) {
            setItem((com.pridevia.news.data.model.CommentItem) variable);
        } else if (4 == variableId) {
            setVm((com.pridevia.news.comments.CommentsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.pridevia.news.data.model.CommentItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No mask that executeBindings tests includes the vm bit 0x2, so replacing the view model
     * redraws nothing. The new value is picked up at the next click.
     */
    public void setVm(@Nullable com.pridevia.news.comments.CommentsVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero local fields and there are no
        // observables to report on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock. A setItem that races with this pass
            // sets its bit again afterwards and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentItem item = mItem;
        CommentsVM vm = mVm;
        Commenter itemCommenter = null;
        ArrayList<CommentItem> itemReplies = null;
        java.lang.String itemCommenterName = null;
        java.lang.String itemBeautyDate = null;
        java.lang.String itemMessage = null;
        boolean itemRepliesNotNull = false;
        boolean itemRepliesNotEmpty = false;
        CommentItem itemRepliesGetInt0 = null;
        boolean itemRepliesGetInt0NotDeleted = false;
        boolean showReply = false;
        java.lang.String itemRepliesGetInt0Message = null;
        java.lang.String replyText = null;

        // Any item change (0x1) or full rebind (0x4) recomputes every item-derived value. A null
        // item leaves those values null or false and showReply false, so the reply row is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.commenter
                itemCommenter = item.getCommenter();
                // read item.replies
                itemReplies = item.getReplies();
                // read item.beautyDate
                itemBeautyDate = item.getBeautyDate();
                // read item.message
                itemMessage = item.getMessage();
            }
            // read item.commenter.name
            itemCommenterName = itemCommenter != null ? itemCommenter.getName() : null;
            // read item.replies.size()
            int itemRepliesSize = itemReplies != null ? itemReplies.size() : 0;
            itemRepliesNotNull = itemReplies != null;
            if (itemRepliesNotNull) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            // Example: one reply that is not deleted, with the message "ok". Size 1 sets 0x10, the
            // reply is read and found not deleted, 0x40 is set, its message is read, and replyText
            // becomes "ok" with showReply true.
            itemRepliesNotEmpty = itemRepliesSize != 0;
            if (itemRepliesNotEmpty) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // Only entered when the list is non-empty, so get(0) cannot be out of range.
        if ((dirtyFlags & 0x10L) != 0) {
            if (itemReplies != null) {
                // read item.replies.get(0)
                itemRepliesGetInt0 = itemReplies.get(0);
            }
            // read !(item.replies.get(0).deleted)
            itemRepliesGetInt0NotDeleted = !(itemRepliesGetInt0 != null ? itemRepliesGetInt0.getDeleted() : false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            showReply = itemRepliesNotNull ? itemRepliesNotEmpty : false;
            // An empty or null reply list forces the not-deleted flag off, so replyText gets the
            // same fixed text used for a deleted reply while isVisibleOrGone hides the reply row.
            if (!itemRepliesNotEmpty) {
                itemRepliesGetInt0NotDeleted = false;
            }
            if (itemRepliesGetInt0NotDeleted) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            itemRepliesGetInt0NotDeleted = false;
        }
        // Re-reads the first reply, because 0x40 can only be set after the non-empty branch above.
        // The message is read only for a reply that is not deleted.
        if ((dirtyFlags & 0x40L) != 0) {
            if (itemReplies != null) {
                itemRepliesGetInt0 = itemReplies.get(0);
            }
            if (itemRepliesGetInt0 != null) {
                // read item.replies.get(0).message
                itemRepliesGetInt0Message = itemRepliesGetInt0.getMessage();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // a deleted first reply is shown with a fixed placeholder text
            replyText = itemRepliesGetInt0NotDeleted ? itemRepliesGetInt0Message : "\u0646\u0638\u0631 \u062d\u0630\u0641 \u0634\u062f\u0647";
        }

        // Listeners are attached only on a full rebind. They need no later refresh because the
        // handlers look up mItem and mVm when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.constraintLayout2.setOnClickListener(scrollListener);
            this.ivCheck.setOnClickListener(deleteListener);
            this.ivReport.setOnClickListener(reportListener);
            this.textView40.setOnClickListener(replyListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // srcCircle receives the whole Commenter, which is null when the item or its commenter
            // is absent.
            BindingAdapterKt.isVisibleOrGone(this.constraintLayout2, showReply);
            BindingAdapterKt.srcCircle(this.imageView10, itemCommenter);
            TextViewBindingAdapter.setText(this.textView11, itemCommenterName);
            TextViewBindingAdapter.setText(this.textView16, itemMessage);
            TextViewBindingAdapter.setText(this.textView3, itemBeautyDate);
            TextViewBindingAdapter.setText(this.textView38, replyText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm and mItem at click time and calls the matching CommentsVM action
        // only when mVm is non-null. mItem is passed as is, null included.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.pridevia.news.comments.CommentsVM vm = mVm;
                // item
                com.pridevia.news.data.model.CommentItem item = mItem;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Fired by ivCheck.
                    vm.deleteComment(item);
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.pridevia.news.comments.CommentsVM vm = mVm;
                // item
                com.pridevia.news.data.model.CommentItem item = mItem;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Fired by ivReport.
                    vm.showRepDialog(item);
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.pridevia.news.comments.CommentsVM vm = mVm;
                // item
                com.pridevia.news.data.model.CommentItem item = mItem;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Fired by textView40.
                    vm.setReplyTo(item);
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.pridevia.news.comments.CommentsVM vm = mVm;
                // item
                com.pridevia.news.data.model.CommentItem item = mItem;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Fired by constraintLayout2, the reply preview row, which is hidden and so
                    // unclickable when the item has no replies.
                    vm.scrollTo(item);
                }
                break;
            }
        }
    }
}
