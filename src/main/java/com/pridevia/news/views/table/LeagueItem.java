/*
 * Shows a table League as a tappable row from item_league. bindView writes the name after
 * PersianText.toPersian and sets a listener on the clickable view, which hands the model to the
 * LeagueSelectListener given through setLeagueClickListener. Without a listener a tap does
 * nothing. Holders come from a shared static LeagueItemFactory.
 */
package com.pridevia.news.views.table;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.helpers.PersianText;
import com.pridevia.news.models.table.League;
import com.mikepenz.fastadapter.items.GenericAbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class LeagueItem extends GenericAbstractItem<League, LeagueItem, LeagueItem.ViewHolder> {

    private static final ViewHolderFactory<? extends LeagueItem.ViewHolder> FACTORY = new LeagueItemFactory();

    /**
     * Stays null until setLeagueClickListener is called. It is read at tap time, so setting it
     * after binding still takes effect.
     */
    LeagueSelectListener leagueClickListener;

    public LeagueItem(League league) {
        super(league);
    }

    public static LeagueItem create(Object league) {
        return new LeagueItem((League)league);
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public LeagueItem setLeagueClickListener(LeagueSelectListener leagueClickListener) {
        this.leagueClickListener = leagueClickListener;
        return this;
    }

    @Override
    public int getType() {
        return R.id.adapter_league_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_league;
    }

    @Override
    public void bindView(final ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);

        holder.name.setText(PersianText.toPersian(getModel().getName()));
        // Replaced on every bind, so a recycled holder reports the model of the item bound to it
        // last.
        holder.clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leagueClickListener != null) {
                    leagueClickListener.onLeagueSelected(getModel());
                }
            }
        });
    }

    @Override
    public ViewHolderFactory<? extends LeagueItem.ViewHolder> getFactory() {
        return FACTORY;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        @Bind(R.id.name)
        public TextView name;
        @Bind(R.id.clickable)
        public View clickable;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }
}
