/*
 * Turns an Empty model into a FastAdapter list row. bindView shows the model's text and sets or
 * clears the row's click listener. getType and getLayoutRes give the row's view type id and
 * layout. One static factory builds the ViewHolders, and each binds its TextView when constructed.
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
import com.pridevia.news.models.Empty;

public class EmptyItem extends GenericAbstractItem<Empty, EmptyItem, EmptyItem.ViewHolder> {
    /**
     * A single factory instance is shared by every EmptyItem.
     */
    private static final ViewHolderFactory<? extends ViewHolder> factory = new EmptyViewHolderFactory();

    public EmptyItem(Empty e) {
        super(e);
    }

    /**
     * Anything that is not an Empty throws ClassCastException here.
     */
    public static EmptyItem create(Object item) {
        return new EmptyItem((Empty) item);
    }

    @Override
    public void bindView(ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        holder.textView.setText(getModel().getText());

        // With no listener on the model, a recycled item view's earlier listener is cleared.
        if (getModel().getOnClickListener() != null)
            holder.itemView.setOnClickListener(getModel().getOnClickListener());
        else
            holder.itemView.setOnClickListener(null);
    }

    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return factory;
    }

    @Override
    public int getType() {
        // A view type id distinct from ErrorItem's keeps recycled holders from being reused across
        // the two row kinds.
        return R.id.adapter_empty_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_empty;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        public TextView textView;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets textView before any bindView call uses it.
            ButterKnife.bind(this, view);
        }
    }
}
