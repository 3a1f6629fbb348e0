/*
 * Wraps a list of News and serves a filtered copy that leaves out entries whose isNull is true,
 * computed once and then cached.
 */
package com.pridevia.news.models;

import java.util.ArrayList;

public class NewsList {
    public ArrayList<News> items = new ArrayList<News>();

    public NewsList() {
        super();
    }

    private ArrayList<News> cleanedItems = null;

    public ArrayList<News> getItems() {
        if(items == null)
            return new ArrayList<News>();
        else {
            // Once the copy is cached, later changes to items are not reflected; a null items
            // returns a fresh empty list and caches nothing.
            if(cleanedItems != null)
                return cleanedItems;

            cleanedItems = new ArrayList<News>();

            for(News news : items) {
                if(!news.isNull())
                    cleanedItems.add(news);
            }

            return cleanedItems;
        }
    }

    public boolean hasMore() {
        // True only when more than one usable item remains: one item gives false, two give true.
        return ((
                getItems().size() > 1
                        && getItems().get(0) != null
                        && (!getItems().get(0).isNull())
        ));
    }
}
