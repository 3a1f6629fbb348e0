/*
 * Maps table models to list items for TableFragment, which it holds only so that league items get
 * their click listener.
 */
package com.pridevia.news.fragments.tools;

import com.pridevia.news.models.table.Group;
import com.pridevia.news.models.table.League;
import com.pridevia.news.models.table.Team;
import com.pridevia.news.views.table.GroupItem;
import com.pridevia.news.views.table.LeagueItem;
import com.pridevia.news.views.table.TeamItem;
import com.mikepenz.fastadapter.utils.Function;

class TableItemMapper implements Function {
    /**
     * Kept so each league item can call back into the fragment.
     */
    final TableFragment fragment;

    TableItemMapper(TableFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Turns a Group, Team or League into its list item. Only league items get the fragment as
     * click listener, so taps reach onLeagueSelected. Other types give null.
     */
    @Override
    public Object apply(Object model) {
        // A model that fits more than one type takes the first matching branch.
        if (model instanceof Group) {
            return GroupItem.create(model);
        }
        if (model instanceof Team) {
            return TeamItem.create(model);
        }
        if (model instanceof League) {
            return LeagueItem.create(model).setLeagueClickListener(fragment);
        } else {
            return null;
        }
    }
}
