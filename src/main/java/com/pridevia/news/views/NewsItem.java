package com.pridevia.news.views;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.events.FavoriteChangedEvent;
import com.pridevia.news.helpers.CategoryColors;
import com.pridevia.news.helpers.FavoriteStore;
import com.pridevia.news.models.News;
import com.mikepenz.a.b.c_2;
import com.mikepenz.a.c.d_2;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * One news row. It shows the title, date, read state, category colour and favourite icon of the
 * bound News.
 */
public class NewsItem extends c_2<News, NewsItem, NewsItem.ViewHolder> {

    /**
     * Static, so all NewsItem rows share one factory instead of each creating its own.
     */
    private static final d_2<? extends NewsItem.ViewHolder> FACTORY = new NewsItemFactory();

    boolean favorite = false;

    /**
     * May stay null. A row click then does nothing.
     */
    DashboardView newsClickListener;

    public NewsItem(News news) {
        super(news);
    }

    /**
     * Throws ClassCastException if item is not a News.
     */
    public static NewsItem create(Object item) {
        return new NewsItem((News)item);
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public NewsItem setNewsClickListener(DashboardView newsClickListener) {
        this.newsClickListener = newsClickListener;
        return this;
    }

    @Override
    public int a() {
        return R.id.adapter_news_item;
    }

    @Override
    public int b() {
        return R.layout.item_news;
    }

    @Override
    public void a(final ViewHolder holder) {
        super.a(holder);

        // Cached because the favourite click handler toggles this flag rather than re-reading the
        // model.
        favorite = k().isFav();

        if (favorite) {
            holder.fav.setColor(Color.parseColor("#E91E63"));
            holder.fav.setIcon(com.mikepenz.google_material_typeface_library.a_2.gmd_favorite);
        } else {
            holder.fav.setColor(Color.parseColor("#9e9e9e"));
            holder.fav.setIcon(com.mikepenz.google_material_typeface_library.a_2.gmd_favorite_border);
        }

        // The colour is looked up by service id and category id together.
        int categoryColor = CategoryColors.find(k().getServiceId(), k().getCatId()).getColor();

        // Both branches set title colour, date colour and readView visibility, because a recycled
        // holder may still show the other state.
        if (k().isRead()) {
            holder.title.setTextColor(android.support.v4.b.a_2.c(holder.getItemView().getContext(), R.color.listReadColor));
            holder.date.setTextColor(android.support.v4.b.a_2.c(holder.getItemView().getContext(), R.color.listDateReadColor));
            holder.readView.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(android.support.v4.b.a_2.c(holder.getItemView().getContext(), R.color.listNormalColor));
            holder.date.setTextColor(android.support.v4.b.a_2.c(holder.getItemView().getContext(), R.color.listDateNormalColor));
            holder.readView.setVisibility(View.GONE);
        }

        holder.categoryView.setBackgroundColor(categoryColor);

        // Icon, store and flag change in the same branch, so the next click sees the new state.
        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favorite) {
                    holder.fav.setColor(Color.parseColor("#9e9e9e"));
                    holder.fav.setIcon(com.mikepenz.google_material_typeface_library.a_2.gmd_favorite_border);
                    FavoriteStore.removeFavorite(k(), null);
                    favorite = false;
                    Toast.makeText(holder.getItemView().getContext(), "خبر از پیش خوان حذف گردید .", Toast.LENGTH_SHORT).show();
                } else {
                    holder.fav.setColor(Color.parseColor("#E91E63"));
                    holder.fav.setIcon(com.mikepenz.google_material_typeface_library.a_2.gmd_favorite);
                    FavoriteStore.addFavorite(k(), null);
                    favorite = true;
                    Toast.makeText(holder.getItemView().getContext(), "خبر به پیشخوان اضافه شد .", Toast.LENGTH_SHORT).show();
                }

                // Posted after both adding and removing, so subscribers hear every toggle.
                org.greenrobot.eventbus.c_2.a().c(new FavoriteChangedEvent());
            }
        });

        holder.title.setText(k().title);
        holder.date.setText(k().getDateAndTime());
        holder.clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets clicks.
                if (newsClickListener != null) {
                    newsClickListener.onNewsSelected(k());
                }
            }
        });
    }

    @Override
    public d_2<? extends NewsItem.ViewHolder> c() {
        return FACTORY;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        @Bind(R.id.item_title)  public TextView title;
        @Bind(R.id.item_date)   public TextView date;
        @Bind(R.id.item_fav)    public IconicsImageView fav;
        @Bind(R.id.clickable)   public FrameLayout clickable;
        @Bind(R.id.category_view)  public View categoryView;
        @Bind(R.id.read_view)  public View readView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }

        public View getItemView() {
            return itemView;
        }
    }

}
