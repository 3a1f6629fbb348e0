/*
 * Holds leagues and groups in two lists that start empty, and the getters return the lists
 * themselves.
 */
package com.pridevia.news.models.table;

import java.util.ArrayList;

public class Table {

    private ArrayList<League> leagues = new ArrayList<>();
    private ArrayList<Group> groups = new ArrayList<>();

    public ArrayList<League> getLeagues() {
        return leagues;
    }

    public ArrayList<Group> getGroups() {
        return groups;
    }
}
