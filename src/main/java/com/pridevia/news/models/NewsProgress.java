/*
 * Holds no data; only its type tells its instances apart from other items.
 */
package com.pridevia.news.models;

public class NewsProgress {

    public NewsProgress() {
        super();
    }
}
