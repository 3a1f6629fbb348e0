package com.pridevia.news.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;

/**
 * List item showing an error message with an action button, backed by an Error model.
 */
public class ErrorItem extends com.mikepenz.a.b.c_2<com.pridevia.news.models.Error, ErrorItem, ErrorItem.ViewHolder> {
    private static final com.mikepenz.a.c.d_2<? extends ViewHolder> factory = new ErrorViewHolderFactory();

    public ErrorItem(com.pridevia.news.models.Error e) {
        super(e);
    }

    /**
     * The argument must be an Error, or the cast throws ClassCastException.
     */
    public static ErrorItem create(Object item) {
        return new ErrorItem((com.pridevia.news.models.Error) item);
    }

    @Override
    public void a(ViewHolder holder) {
        super.a(holder);
        holder.textView.setText(k().getMessage());
        holder.button.setText(k().getButtonText());
        // Set on every bind, even when the model's listener is null, so a reused holder takes the
        // current model's listener.
        holder.button.setOnClickListener(k().getOnClickListener());
    }

    @Override
    public com.mikepenz.a.c.d_2<? extends ViewHolder> c() {
        return factory;
    }

    @Override
    public int a() {
        return R.id.adapter_error_item;
    }

    @Override
    public int b() {
        return R.layout.item_error;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.message)
        public TextView textView;
        /**
         * Typed as TextView, so any TextView subclass with this id will bind.
         */
        @Bind(R.id.button)
        public TextView button;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
