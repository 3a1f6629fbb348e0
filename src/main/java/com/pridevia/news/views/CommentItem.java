/*
 * Adapts a Comment model into a RecyclerView row for FastAdapter. getType and getLayoutRes tell
 * the adapter the row's view type and layout. The shared factory builds ViewHolders whose
 * constructor binds fields through ButterKnife, and bindView fills those fields from the model
 * each time a holder is reused.
 */
package com.pridevia.news.views;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.GenericAbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.pridevia.news.R;
import com.pridevia.news.models.Comment;

public class CommentItem extends GenericAbstractItem<Comment, CommentItem, CommentItem.ViewHolder> {

    private static final ViewHolderFactory<? extends ViewHolder> factory = new CommentItemFactory();

    public CommentItem(Comment model) {
        super(model);
    }

    /**
     * Casts without a check, so anything other than a Comment throws ClassCastException.
     */
    public static CommentItem create(Object object) {
        return new CommentItem((Comment) object);
    }

    @Override
    public int getType() {
        return R.id.adapter_comment_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_comment;
    }

    @Override
    public void bindView(ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        holder.name.setText(getModel().getName());
        holder.date.setText(getModel().getDateAndTime());
        holder.text.setText(getModel().getMessage());

        // Both branches set both views' visibility because holders are recycled, so a holder last
        // used for a reply must have its rating row restored. Replies show the margin and hide the
        // rates, and top-level comments do the reverse.
        if ( getModel().isChild() ) {
            holder.right_margin.setVisibility(View.VISIBLE);
            holder.rate_container.setVisibility(View.GONE);
        } else {
            holder.rate_container.setVisibility(View.VISIBLE);
            holder.right_margin.setVisibility(View.GONE);

            // String.valueOf keeps a numeric count from being passed to setText(int), which would
            // treat it as a string resource id.
            holder.likeText.setText( String.valueOf(getModel().getUpRate()) );
            holder.dislikeText.setText( String.valueOf(getModel().getDownRate()) );
        }
    }

    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return factory;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_name)
        public TextView name;

        @Bind(R.id.item_date)
        public TextView date;

        @Bind(R.id.item_text)
        public TextView text;

        @Bind(R.id.right_margin)
        public View right_margin;

        @Bind(R.id.rate_container)
        public View rate_container;

        @Bind(R.id.like_text)
        public TextView likeText;

        @Bind(R.id.dislike_text)
        public TextView dislikeText;

        private View itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

}
