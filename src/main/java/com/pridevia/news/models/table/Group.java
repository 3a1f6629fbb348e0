/*
 * Named group of teams; the team list starts empty and getTeams returns that live list.
 */
package com.pridevia.news.models.table;

import java.util.ArrayList;

public class Group {

    private String name;
    private ArrayList<Team> teams = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<Team> getTeams() {
        return teams;
    }
}
