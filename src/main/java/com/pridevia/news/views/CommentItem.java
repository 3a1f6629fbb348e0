package com.pridevia.news.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.models.Comment;

/**
 * Binds one Comment to item_comment. Child comments show right_margin and hide the rate container.
 */
public class CommentItem extends com.mikepenz.a.b.c_2<Comment, CommentItem, CommentItem.ViewHolder> {

    /**
     * One shared factory for every instance.
     */
    private static final com.mikepenz.a.c.d_2<? extends ViewHolder> factory = new CommentItemFactory();

    public CommentItem(Comment model) {
        super(model);
    }

    /**
     * Throws ClassCastException if object is not a Comment.
     */
    public static CommentItem create(Object object) {
        return new CommentItem((Comment) object);
    }

    @Override
    public int a() {
        return R.id.adapter_comment_item;
    }

    @Override
    public int b() {
        return R.layout.item_comment;
    }

    @Override
    public void a(ViewHolder holder) {
        super.a(holder);
        holder.name.setText(k().getName());
        holder.date.setText(k().getDateAndTime());
        holder.text.setText(k().getMessage());

        // Both branches set both views because holders are recycled. Setting only one would leave
        // state from an earlier comment.
        if ( k().isChild() ) {
            holder.right_margin.setVisibility(View.VISIBLE);
            holder.rate_container.setVisibility(View.GONE);
        } else {
            holder.rate_container.setVisibility(View.VISIBLE);
            holder.right_margin.setVisibility(View.GONE);

            holder.likeText.setText( String.valueOf(k().getUpRate()) );
            holder.dislikeText.setText( String.valueOf(k().getDownRate()) );
        }
    }

    @Override
    public com.mikepenz.a.c.d_2<? extends ViewHolder> c() {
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
