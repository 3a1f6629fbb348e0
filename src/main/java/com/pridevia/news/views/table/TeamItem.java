/*
 * Renders one Team as a standings row from item_team. bindView shades the row by whether the
 * team's position is odd or even and writes the name as given. Points, games and position are
 * turned into strings and passed through PersianText.toPersian. Holders come from a shared static
 * TeamItemFactory and keep their root view for the colour lookups.
 */
package com.pridevia.news.views.table;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.helpers.PersianText;
import com.pridevia.news.models.table.Team;
import com.mikepenz.fastadapter.items.GenericAbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class TeamItem extends GenericAbstractItem<Team, TeamItem, TeamItem.ViewHolder> {

    private static final ViewHolderFactory<? extends TeamItem.ViewHolder> FACTORY = new TeamItemFactory();

    public TeamItem(Team team) {
        super(team);
    }

    public static TeamItem create(Object team) {
        return new TeamItem((Team)team);
    }

    @Override
    public int getType() {
        return R.id.adapter_team_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_team;
    }

    @Override
    public void bindView(final ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);

        // Shade rows with an odd position
        if ((getModel().getPosition()) % 2 != 0) {
            holder.row.setBackgroundColor(ContextCompat.getColor(holder.getItemView().getContext(), R.color.windowBackground2));
        } else {
            // The transparent case is set explicitly, because a recycled holder may still carry
            // the shaded background.
            holder.row.setBackgroundColor(ContextCompat.getColor(holder.getItemView().getContext(), android.R.color.transparent));
        }

        // Unlike the numbers, the name is shown without passing through PersianText.toPersian.
        holder.name.setText(getModel().getName());
        // String.format("%s") turns the number into text so PersianText.toPersian can take it; for
        // example, 12 points becomes "12" first.
        holder.point.setText(PersianText.toPersian(String.format("%s", getModel().getPoints())));
        holder.games.setText(PersianText.toPersian(String.format("%s", getModel().getGames())));
        holder.position.setText(PersianText.toPersian(String.format("%s", getModel().getPosition())));
    }

    @Override
    public ViewHolderFactory<? extends TeamItem.ViewHolder> getFactory() {
        return FACTORY;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        @Bind(R.id.point)
        public TextView point;
        @Bind(R.id.games)
        public TextView games;
        @Bind(R.id.name)
        public TextView name;
        @Bind(R.id.position)
        public TextView position;
        @Bind(R.id.row)
        public View row;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }

        /**
         * Gives bindView the context that ContextCompat.getColor needs.
         */
        public View getItemView() {
            return itemView;
        }
    }

}
