/*
 * Answers a listener from cached HTTP bodies instead of the network. Each method reads a different
 * request queue's cache and decodes it differently: retrieveCached uses RequestManager.parse, and
 * loadCached reads Simple XML from UTF-8 text. The listener is called synchronously, exactly once,
 * with onLoaded or onFailed before the method returns.
 */
package com.pridevia.news.helpers;

import com.android.volley.Cache;
import com.pridevia.news.App;
import com.pridevia.news.RequestManager;

import org.simpleframework.xml.core.Persister;

/**
 * Fallbacks for a request that could not reach the server: the response stored in the request
 * queue's cache under the request's cache key, parsed like the request would.
 */
public class RequestHelper {
    public static <T> void retrieveCached(String key, Class<T> type, ResponseListener<T> listener) {
        // The entry's expiry is not checked here, so an old response is used for as long as the
        // cache still holds it.
        Cache.Entry entry = RequestManager.getInstance().getRequestQueue().getCache().get(key);
        T result = null;
        if (entry != null) {
            try {
                result = RequestManager.parse(entry.data, type);
            } catch (Exception ignored) {
            }
        }
        // A missing entry, a parse exception and a null parse result all end in onFailed.
        if (result != null) {
            listener.onLoaded(result);
        } else {
            listener.onFailed();
        }
    }

    /**
     * The ads screens' answers (XML) stored in their own queue's cache under the key.
     */
    public static <T> void loadCached(String key, Class<T> type, ResponseListener<T> listener) {
        Cache.Entry entry = App.getRequestQueue().getCache().get(key);
        T result = null;
        if (entry != null) {
            try {
                // Persister.read maps the XML onto the type's annotations; a document that does
                // not match throws and ends in onFailed.
                result = new Persister().read(type, new String(entry.data, "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        if (result != null) {
            listener.onLoaded(result);
        } else {
            listener.onFailed();
        }
    }
}
