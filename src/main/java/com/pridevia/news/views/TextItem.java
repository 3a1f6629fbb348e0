package com.pridevia.news.views;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.models.Text;
import com.mikepenz.a.b.c_2;
import com.mikepenz.a.c.d_2;

/**
 * A row showing a Text's string with its padding and gravity, plus an optional button.
 */
public class TextItem extends c_2<Text, TextItem, TextItem.ViewHolder> {

    private static final d_2<? extends TextItem.ViewHolder> FACTORY = new TextItemFactory();

    public TextItem(Text text) {
        super(text);
    }

    /**
     * Throws ClassCastException if text is not a Text.
     */
    public static TextItem create(Object text) {
        return new TextItem((Text) text);
    }

    @Override
    public int a() {
        return R.id.adapter_text_item;
    }

    @Override
    public int b() {
        return R.layout.item_text;
    }

    @Override
    public void a(final ViewHolder holder) {
        super.a(holder);


        holder.text.setPadding(k().getPaddingLeft(), k().getPaddingTop(),
                k().getPaddingRight(), k().getPaddingBottom());
        holder.text.setText(k().getText());
        holder.text.setGravity(k().getGravity());

        // Visibility is set in both branches, because a recycled holder may still show a button
        // from an earlier row.
        if (k().hasButton()) {
            holder.button.setVisibility(View.VISIBLE);
            holder.buttonText.setText(k().getButtonText());
            holder.buttonText.setTextColor(k().getButtonColor());
            holder.button.setOnClickListener(k().getOnClickListener());

            // -1 leaves the button background untinted
            if (k().getButtonBackgroundColor() != -1) {
                // MULTIPLY blends the colour over the existing background drawable rather than
                // replacing it.
                holder.button.getBackground().setColorFilter(k().getButtonBackgroundColor(), PorterDuff.Mode.MULTIPLY);
            }

        } else {
            holder.button.setVisibility(View.GONE);
        }
    }

    @Override
    public d_2<? extends ViewHolder> c() {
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
