/*
 * A single callback that receives a chosen League.
 */
package com.pridevia.news.views.table;

import com.pridevia.news.models.table.League;

public interface LeagueSelectListener {
    void onLeagueSelected(League league);
}
