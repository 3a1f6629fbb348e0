package com.pridevia.news.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.models.DashboardLink;

/**
 * Same layout as DashboardLinkItem, but with no long-press counter. It returns its own id from
 * a().
 */
public class DashboardLinkItem2 extends com.mikepenz.a.b.c_2<DashboardLink, DashboardLinkItem2, DashboardLinkItem2.ViewHolder> {

    private static final com.mikepenz.a.c.d_2<? extends ViewHolder> factory = new DashboardLinkItem2Factory();

    public DashboardLinkItem2(DashboardLink model) {
        super(model);
    }

    /**
     * Throws ClassCastException if object is not a DashboardLink.
     */
    public static DashboardLinkItem2 create(Object object) {
        return new DashboardLinkItem2((DashboardLink) object);
    }

    @Override
    public void a(ViewHolder holder) {
        super.a(holder);
        holder.title.setText(k().getTitle());
        holder.image.setImageResource(k().getIcon());
        // The listener comes straight from the model, and a null listener clears any earlier one.
        holder.clickable.setOnClickListener(k().getListener());
    }

    @Override
    public int a() {
        return R.id.adapter_dashboard_link_item2;
    }

    @Override
    public int b() {
        return R.layout.item_dashboard_link;
    }

    @Override
    public com.mikepenz.a.c.d_2<? extends ViewHolder> c() {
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
