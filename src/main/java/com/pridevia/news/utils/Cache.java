/*
 * A Parse object storing a named string value and the time it was last accessed, each under one of
 * the key constants below.
 */
package com.pridevia.news.utils;

import com.parse.ParseObject;

public class Cache extends ParseObject {

    public static final String NAME_KEY = "name";
    public static final String VALUE_KEY = "value";
    public static final String LAST_ACCESS_TIME_KEY = "last_access_time";

    public String getName() {
        return getString(NAME_KEY);
    }

    public void setName(String name) {
        put(NAME_KEY, name);
    }

    public String getValue() {
        return getString(VALUE_KEY);
    }

    public void setValue(String value) {
        put(VALUE_KEY, value);
    }

    public long getLastAccessTime() {
        return getLong(LAST_ACCESS_TIME_KEY);
    }

    /**
     * Stamps the current time in milliseconds and starts an asynchronous save, so the method
     * returns before the save completes.
     */
    public void updateLastAccessTime() {
        put(LAST_ACCESS_TIME_KEY, System.currentTimeMillis());
        saveInBackground();
    }
}
