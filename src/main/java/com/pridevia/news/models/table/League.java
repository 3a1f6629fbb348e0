/*
 * League with an id defaulting to 0 and an empty-string name.
 */
package com.pridevia.news.models.table;

public class League {

    private int id = 0;
    private String name = "";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
