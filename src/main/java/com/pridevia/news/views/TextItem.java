/*
 * Renders a Text model as a row from item_text. Padding, content and gravity go onto one TextView,
 * and an optional button is shown, labelled, coloured and given the model's own click listener.
 * The model decides everything shown; the item holds nothing else, and holders come from a shared
 * static TextItemFactory.
 */
package com.pridevia.news.views;

import android.graphics.PorterDuff;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.models.Text;
import com.mikepenz.fastadapter.items.GenericAbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class TextItem extends GenericAbstractItem<Text, TextItem, TextItem.ViewHolder> {

    private static final ViewHolderFactory<? extends TextItem.ViewHolder> FACTORY = new TextItemFactory();

    public TextItem(Text text) {
        super(text);
    }

    /**
     * The cast is unchecked, so a non-Text argument throws ClassCastException.
     */
    public static TextItem create(Object text) {
        return new TextItem((Text) text);
    }

    @Override
    public int getType() {
        return R.id.adapter_text_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_text;
    }

    @Override
    public void bindView(final ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);


        // Padding is reset from the model on each bind, so values left by a previous model on a
        // recycled holder do not carry over.
        holder.text.setPadding(getModel().getPaddingLeft(), getModel().getPaddingTop(),
                getModel().getPaddingRight(), getModel().getPaddingBottom());
        holder.text.setText(getModel().getText());
        holder.text.setGravity(getModel().getGravity());

        // Without a button only visibility changes; the label, colours and listener are set only
        // in this branch.
        if (getModel().hasButton()) {
            holder.button.setVisibility(View.VISIBLE);
            holder.buttonText.setText(getModel().getButtonText());
            holder.buttonText.setTextColor(getModel().getButtonColor());
            holder.button.setOnClickListener(getModel().getOnClickListener());

            // -1 leaves the button background untinted
            if (getModel().getButtonBackgroundColor() != -1) {
                // MULTIPLY blends the colour over the existing background drawable rather than
                // replacing it. The drawable is mutated so other buttons sharing it keep theirs.
                holder.button.getBackground().mutate().setColorFilter(getModel().getButtonBackgroundColor(), PorterDuff.Mode.MULTIPLY);
            } else {
                // Clearing matters for recycled holders: without it, a tint set for an earlier
                // model would stay on this button.
                holder.button.getBackground().clearColorFilter();
            }

        } else {
            holder.button.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text)          public TextView text;
        @Bind(R.id.button)        public View button;
        @Bind(R.id.buttonText)    public TextView buttonText;

        private View itemView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }
}
