/*
 * Turns an Error model into a FastAdapter list row with a message and an action button. bindView
 * copies the message, button label and click listener from the model onto the holder. getType and
 * getLayoutRes give the row's view type id and layout. A shared static factory creates
 * ViewHolders, and each binds its two views in its constructor.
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

public class ErrorItem extends GenericAbstractItem<com.pridevia.news.models.Error, ErrorItem, ErrorItem.ViewHolder> {
    private static final ViewHolderFactory<? extends ViewHolder> factory = new ErrorViewHolderFactory();

    public ErrorItem(com.pridevia.news.models.Error e) {
        super(e);
    }

    /**
     * Anything that is not this package's Error model throws ClassCastException.
     */
    public static ErrorItem create(Object item) {
        return new ErrorItem((com.pridevia.news.models.Error) item);
    }

    @Override
    public void bindView(ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        holder.textView.setText(getModel().getMessage());
        holder.button.setText(getModel().getButtonText());
        // Set every time, so a null listener from the model clears any listener a recycled button
        // still carries.
        holder.button.setOnClickListener(getModel().getOnClickListener());
    }

    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return factory;
    }

    @Override
    public int getType() {
        return R.id.adapter_error_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_error;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.message)
        public TextView textView;
        @Bind(R.id.button)
        public TextView button;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
