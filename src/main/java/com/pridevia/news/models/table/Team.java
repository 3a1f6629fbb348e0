/*
 * A read-only row of a league table: private fields with getters only, holding an empty name and
 * zeros until the JSON parser fills them.
 */
package com.pridevia.news.models.table;

/** One row of a league table (JSON fields as named here). */
public class Team {

    private String name = "";
    private int points = 0;
    private int games = 0;
    private int position = 0;

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public int getGames() {
        return games;
    }

    public int getPosition() {
        return position;
    }
}
