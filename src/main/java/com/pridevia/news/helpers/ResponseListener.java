/*
 * Callback for RequestHelper's cache lookups. Both methods are empty, so a subclass overrides only
 * the ones it needs.
 */
package com.pridevia.news.helpers;

public abstract class ResponseListener<T> {
    public void onLoaded(T result) {
    }

    public void onFailed() {
    }
}
