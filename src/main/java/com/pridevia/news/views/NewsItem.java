/*
 * Shows one News model as a row built from the item_news layout. bindView paints the favourite
 * heart from the model's fav flag, picks read or unread text colours, fills the category stripe
 * and read marker, and wires two click listeners. The heart toggles the item's favorite field,
 * updates FavoriteStore and posts a FavoriteChangedEvent on the default EventBus. The row body
 * hands the model to the DashboardView set through setNewsClickListener. Holders come from the
 * shared static NewsItemFactory.
 */
package com.pridevia.news.views;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import androidx.core.content.ContextCompat;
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
import com.mikepenz.fastadapter.items.GenericAbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

public class NewsItem extends GenericAbstractItem<News, NewsItem, NewsItem.ViewHolder> {

    /**
     * A single factory instance is shared by every NewsItem and returned from getFactory.
     */
    private static final ViewHolderFactory<? extends NewsItem.ViewHolder> FACTORY = new NewsItemFactory();

    /**
     * Mirrors the model's fav flag. It is reset on each bind and then flipped by the heart's click
     * listener, which reads it to decide between add and remove.
     */
    boolean favorite = false;

    DashboardView newsClickListener;

    public NewsItem(News news) {
        super(news);
    }

    /**
     * The cast is unchecked, so an argument that is not a News throws ClassCastException.
     */
    public static NewsItem create(Object item) {
        return new NewsItem((News)item);
    }

    public NewsItem setNewsClickListener(DashboardView newsClickListener) {
        this.newsClickListener = newsClickListener;
        return this;
    }

    @Override
    public int getType() {
        return R.id.adapter_news_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_news;
    }

    @Override
    public void bindView(final ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);

        // Synced from the model each time the row is bound; after that, the click listener below
        // keeps it in step with the icon.
        favorite = getModel().isFav();

        if (favorite) {
            holder.fav.setIcon(new IconicsDrawable(holder.fav.getContext(), com.mikepenz.google_material_typeface_library.GoogleMaterial.Icon.gmd_favorite).color(Color.parseColor("#E91E63")));
        } else {
            holder.fav.setIcon(new IconicsDrawable(holder.fav.getContext(), com.mikepenz.google_material_typeface_library.GoogleMaterial.Icon.gmd_favorite_border).color(Color.parseColor("#9e9e9e")));
        }

        // The stripe colour depends on both the service id and the category id, taken as the
        // primary colour CategoryColors returns for that pair.
        int categoryColor = CategoryColors.forCategory(getModel().getServiceId(), getModel().getCatId()).getPrimaryColor();

        // Both branches set all three views, because a recycled holder may still carry the other
        // state.
        if (getModel().isRead()) {
            holder.title.setTextColor(ContextCompat.getColor(holder.getItemView().getContext(), R.color.listReadColor));
            holder.date.setTextColor(ContextCompat.getColor(holder.getItemView().getContext(), R.color.listDateReadColor));
            holder.readView.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(ContextCompat.getColor(holder.getItemView().getContext(), R.color.listNormalColor));
            holder.date.setTextColor(ContextCompat.getColor(holder.getItemView().getContext(), R.color.listDateNormalColor));
            holder.readView.setVisibility(View.GONE);
        }

        holder.categoryView.setBackgroundColor(categoryColor);

        // A new listener is set on each bind, replacing the one from any earlier model this holder
        // showed.
        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the field rather than the model, so repeated taps alternate. On a
                // favourite, the first tap shows the outline and removes it from FavoriteStore,
                // and the next shows the filled heart and adds it back.
                if (favorite) {
                    holder.fav.setIcon(new IconicsDrawable(holder.fav.getContext(), com.mikepenz.google_material_typeface_library.GoogleMaterial.Icon.gmd_favorite_border).color(Color.parseColor("#9e9e9e")));
                    FavoriteStore.remove(getModel(), null);
                    favorite = false;
                    Toast.makeText(holder.getItemView().getContext(), "خبر از پیش خوان حذف گردید .", Toast.LENGTH_SHORT).show();
                } else {
                    holder.fav.setIcon(new IconicsDrawable(holder.fav.getContext(), com.mikepenz.google_material_typeface_library.GoogleMaterial.Icon.gmd_favorite).color(Color.parseColor("#E91E63")));
                    FavoriteStore.add(getModel(), null);
                    favorite = true;
                    Toast.makeText(holder.getItemView().getContext(), "خبر به پیشخوان اضافه شد .", Toast.LENGTH_SHORT).show();
                }

                // Posted after either branch, so listeners on the default EventBus learn of the
                // change whichever way it went.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FavoriteChangedEvent());
            }
        });

        holder.title.setText(getModel().title);
        holder.date.setText(getModel().getDateAndTime());
        // The clickable frame covers the row body, and its taps are dropped while
        // newsClickListener is null. The heart has its own listener above.
        holder.clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsClickListener != null) {
                    newsClickListener.onNewsSelected(getModel());
                }
            }
        });
    }

    @Override
    public ViewHolderFactory<? extends NewsItem.ViewHolder> getFactory() {
        return FACTORY;
    }

    /**
     * The constructor runs once per holder, so the ButterKnife lookups and the hiding of the
     * shared views happen there rather than on every bind.
     */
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
            // item_news is shared with the main program's rows: their picture, share and bookmark
            // stay hidden here (the icons keep their place, which the date and heart line up with).
            view.findViewById(R.id.iv_item_news).setVisibility(View.GONE);
            view.findViewById(R.id.iiv_item_news_share).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.iiv_item_news_fav).setVisibility(View.INVISIBLE);
        }

        public View getItemView() {
            return itemView;
        }
    }

}
