/*
 * Shows a DashboardLink as a row with the model's title, icon and click listener, built by a
 * shared static factory whose ViewHolders bind their fields via ButterKnife.
 */
package com.pridevia.news.views;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.models.DashboardLink;

/**
 * Same layout as DashboardLinkItem, but with no long-press counter. It returns its own id from
 * getType().
 */
public class DashboardLinkItem2 extends com.mikepenz.fastadapter.items.GenericAbstractItem<DashboardLink, DashboardLinkItem2, DashboardLinkItem2.ViewHolder> {

    private static final com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> factory = new DashboardLinkItem2Factory();

    public DashboardLinkItem2(DashboardLink model) {
        super(model);
    }

    /**
     * Unchecked cast: a non-DashboardLink argument throws ClassCastException.
     */
    public static DashboardLinkItem2 create(Object object) {
        return new DashboardLinkItem2((DashboardLink) object);
    }

    @Override
    public void bindView(ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        holder.title.setText(getModel().getTitle());
        holder.image.setImageResource(getModel().getIcon());
        // Only the click listener is set. Because getType differs from DashboardLinkItem's,
        // FastAdapter gives these rows a separate view type, so a holder carrying that class's
        // long-press listener is not recycled into this one.
        holder.clickable.setOnClickListener(getModel().getListener());
    }

    @Override
    public int getType() {
        return R.id.adapter_dashboard_link_item2;
    }

    @Override
    public int getLayoutRes() {
        // Reuses DashboardLinkItem's layout, so the same ids exist for the binder.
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
    }

}
