/*
 * Shows a DashboardLink as a RecyclerView row with the title, icon and click listener taken from
 * the model. Each item also counts long presses on its clickable area across binds, and every
 * third long press shows one of two toasts chosen by Settings.isTestChannel(). The static factory
 * builds ViewHolders, which bind their fields through ButterKnife.
 */
package com.pridevia.news.views;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.models.DashboardLink;
import com.pridevia.news.utils.Settings;

public class DashboardLinkItem extends com.mikepenz.fastadapter.items.GenericAbstractItem<DashboardLink, DashboardLinkItem, DashboardLinkItem.ViewHolder> {

    private static final com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> factory = new DashboardLinkItemFactory();

    /**
     * Kept per item, not per holder, so it survives rebinding. It resets to 0 after each third
     * long press, so presses 3, 6 and 9 show a toast.
     */
    int clickCount = 0;

    public DashboardLinkItem(DashboardLink model) {
        super(model);
    }

    public static DashboardLinkItem create(Object object) {
        return new DashboardLinkItem((DashboardLink) object);
    }

    @Override
    public void bindView(final ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        holder.title.setText(getModel().getTitle());
        holder.image.setImageResource(getModel().getIcon());
        holder.clickable.setOnClickListener(getModel().getListener());

        // A fresh listener is set on every bind, replacing whatever a recycled holder carried from
        // an earlier item.
        holder.clickable.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickCount++;

                if ( clickCount == 3 ) {
                    if ( Settings.isTestChannel() ) {
                        Toast.makeText(holder.getItemView().getContext(), "به کانال آزمایشی خوش آمدید ...", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(holder.getItemView().getContext(), "از کانال آزمایشی خارج شدید ...", Toast.LENGTH_SHORT).show();
                    }
                    clickCount = 0;
                }

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getType() {
        return R.id.adapter_dashboard_link_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dashboard_link;
    }

    @Override
    public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
        return factory;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_title)
        public TextView title;

        @Bind(R.id.item_image)
        public ImageView image;

        @Bind(R.id.clickable)
        public View clickable;

        private View itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }

        /**
         * Gives the long-press listener a Context for its toast.
         */
        public View getItemView() {
            return itemView;
        }
    }

}
