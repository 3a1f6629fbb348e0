/*
 * A FastAdapter item wrapping a CommentProgress model, with its own type id, its own layout and
 * one shared ViewHolder factory. Its only behavior is in bindView. Every bind, including a rebind
 * after scrolling back, calls the listener's onCommentProgressBound with the model, so the
 * listener must cope with repeated calls. create casts any object and throws ClassCastException
 * for anything other than a CommentProgress.
 */
package com.pridevia.news.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.GenericAbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.pridevia.news.R;
import com.pridevia.news.models.CommentProgress;

/**
 * The paging row under the comments: a progress bar that asks the listener for the next page
 * when it is bound.
 */
public class CommentProgressItem extends GenericAbstractItem<CommentProgress, CommentProgressItem, CommentProgressItem.ViewHolder> {
    /**
     * One factory serves all instances; it keeps no state.
     */
    private static final ViewHolderFactory<? extends ViewHolder> factory = new ViewHolderFactory<ViewHolder>() {
        @Override
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    };

    /**
     * Package-private and optional. Without it, binding only shows the row.
     */
    DashboardView clickListener;

    public CommentProgressItem(CommentProgress model) {
        super(model);
    }

    public static CommentProgressItem create(Object object) {
        return new CommentProgressItem((CommentProgress) object);
    }

    /**
     * Returns this, so it can be chained after construction.
     */
    public CommentProgressItem setClickListener(DashboardView clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void bindView(ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        if (clickListener != null) {
            clickListener.onCommentProgressBound(getModel());
        }
    }

    @Override
    public int getType() {
        // The distinct type id keeps these holders apart from other rows in the RecyclerView's
        // pool.
        return R.id.adapter_comment_progress_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_comment_progress;
    }

    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return factory;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
