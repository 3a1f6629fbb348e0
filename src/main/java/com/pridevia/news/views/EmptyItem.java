package com.pridevia.news.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.models.Empty;

/**
 * List item showing a message for an empty result, backed by an Empty model.
 */
public class EmptyItem extends com.mikepenz.a.b.c_2<Empty, EmptyItem, EmptyItem.ViewHolder> {
    /**
     * One static factory is shared by every instance.
     */
    private static final com.mikepenz.a.c.d_2<? extends ViewHolder> factory = new EmptyViewHolderFactory();

    public EmptyItem(Empty e) {
        super(e);
    }

    /**
     * The argument must be an Empty, or the cast throws ClassCastException.
     */
    public static EmptyItem create(Object item) {
        return new EmptyItem((Empty) item);
    }

    @Override
    public void a(ViewHolder holder) {
        super.a(holder);
        holder.textView.setText(k().getText());

        // With no listener on the model, the item view's existing listener is left as it is.
        if (k().getOnClickListener() != null)
            holder.itemView.setOnClickListener(k().getOnClickListener());
    }

    @Override
    public com.mikepenz.a.c.d_2<? extends ViewHolder> c() {
        return factory;
    }

    @Override
    public int a() {
        return R.id.adapter_empty_item;
    }

    @Override
    public int b() {
        return R.layout.item_empty;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        public TextView textView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
