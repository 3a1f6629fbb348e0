package com.pridevia.news.fragments.tools;

import com.pridevia.news.models.table.Group;
import com.pridevia.news.models.table.League;
import com.pridevia.news.models.table.Team;
import com.pridevia.news.views.table.GroupItem;
import com.pridevia.news.views.table.LeagueItem;
import com.pridevia.news.views.table.TeamItem;
import com.mikepenz.fastadapter.utils.Function;

class TableFragment$1 implements Function {
    final TableFragment fragment;

    TableFragment$1(TableFragment tablefragment) {
        fragment = tablefragment;
    }

    /**
     * Turns a Group, Team or League into its list item. Only league items get the fragment as
     * click listener, so taps reach onLeagueSelected. Other types give null.
     */
    @Override
    public Object apply(Object obj) {
        if (obj instanceof Group) {
            return GroupItem.create((Group) obj);
        }
        if (obj instanceof Team) {
            return TeamItem.create((Team) obj);
        }
        if (obj instanceof League) {
            return LeagueItem.create((League) obj).setLeagueClickListener(fragment);
        } else {
            return null;
        }
    }
}
