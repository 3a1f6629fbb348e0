/*
 * Keeps one Volley queue for the process and builds the GET and POST requests sent through it.
 * Each GET builder returns a ParsedRequest, which turns the body into the requested class on
 * Volley's worker thread and hands the result to the listener on the main thread. parse chooses
 * between XML and JSON from the target class's annotations. A request runs only once it is added
 * to the queue, through add or getRequestQueue, and tags choose which queued requests cancelAll
 * and cancelRequests drop.
 */
package com.pridevia.news;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.gson.Gson;
import com.pridevia.news.data.ApiClient;
import com.pridevia.news.models.Banner;
import com.pridevia.news.models.Comment;
import com.pridevia.news.models.News;
import com.pridevia.news.models.NewsBody2;
import com.pridevia.news.models.table.Table;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The old Java version's requests: one Volley queue for the process, and the builders of the
 * requests its screens send. Articles and banners come as XML (Simple XML), lists and comments as
 * JSON (Gson), all from ApiClient.baseUrl.
 */
public class RequestManager {
    /**
     * Created lazily by getInstance, which is synchronized so that two threads cannot build two
     * queues.
     */
    private static RequestManager instance;
    private static String bannerDate = "";
    private static String currentId = "";

    private final RequestQueue queue;

    private RequestManager() {
        // Responses are cached on disk in a volley folder under the app's cache directory. start
        // launches the queue's dispatch threads; without it, added requests would never run.
        queue = new RequestQueue(new DiskBasedCache(new File(App.getContext().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return queue;
    }

    public void add(Request request) {
        queue.add(request);
    }

    public void cancelAll(String tag) {
        queue.cancelAll(tag);
    }

    /** Volley compares tags by identity, which a boxed int never passes, so the value is compared. */
    public void cancelRequests(final int tag) {
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // Example: with tag 5, a request tagged with Integer 5 matches, while one tagged
                // "5" or untagged does not.
                return Integer.valueOf(tag).equals(request.getTag());
            }
        });
    }

    /** countView false reads the article without counting a visit. */
    public static Request createNewsRequest(String id, boolean countView, Response.Listener<NewsBody2> listener, Response.ErrorListener errorListener) {
        // Example: id "42" with countView false requests baseUrl + "old/news/42?view=0"; with
        // countView true the query is left off.
        return new ParsedRequest<>(ApiClient.INSTANCE.getBaseUrl() + "old/news/" + id + (countView ? "" : "?view=0"),
                NewsBody2.class, listener, errorListener);
    }

    public static Request fetchComments(String id, String page, Response.Listener<Comment[]> listener, Response.ErrorListener errorListener) {
        return new ParsedRequest<>(ApiClient.INSTANCE.getBaseUrl() + "comments/" + id + "/" + page, Comment[].class, listener, errorListener);
    }

    /** type: 0 newest, 1 most visited, 2 most commented. */
    public static Request createRequest(String section, String category, int type, int page, Response.Listener<News[]> listener, Response.ErrorListener errorListener) {
        // Example: section "a", category "b", type 1 and page 2 give baseUrl + "old/list/a/b/1/2".
        return new ParsedRequest<>(ApiClient.INSTANCE.getBaseUrl() + "old/list/" + section + "/" + category + "/" + type + "/" + page,
                News[].class, listener, errorListener);
    }

    /** The leagues, and the groups and teams of league id. */
    public static Request tableRequest(int id, Response.Listener<Table> listener, Response.ErrorListener errorListener) {
        return new ParsedRequest<>(ApiClient.INSTANCE.getBaseUrl() + "old/table/" + id, Table.class, listener, errorListener);
    }

    public static Request createBannerRequest(Response.Listener<Banner> listener, Response.ErrorListener errorListener) {
        return new ParsedRequest<>(ApiClient.INSTANCE.getBaseUrl() + "old/banner", Banner.class, listener, errorListener);
    }

    public static Request sendComment(final String newsId, final String name, final String message, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // StringRequest sends the getParams map as a form-encoded POST body, so the server
        // receives the fields name and msg.
        return new StringRequest(Request.Method.POST, ApiClient.INSTANCE.getBaseUrl() + "comments/" + newsId, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("msg", message);
                return params;
            }
        };
    }

    public static void setBannerDate(String date) {
        bannerDate = date;
    }

    public static String getBannerDate() {
        return bannerDate;
    }

    public static void setCurrentId(String id) {
        currentId = id;
    }

    public static String getCurrentId() {
        return currentId;
    }

    /** Reads a response body into type: Simple XML for classes with @Root, Gson otherwise. */
    public static <T> T parse(byte[] data, Class<T> type) throws Exception {
        // The body is always decoded as UTF-8, whatever charset the response headers name.
        String text = new String(data, StandardCharsets.UTF_8);
        if (type.isAnnotationPresent(Root.class)) {
            // The false argument makes Simple XML non-strict, so elements the class does not map
            // are skipped.
            return new Persister().read(type, text, false);
        }
        // Array targets such as News[].class carry no @Root, so they always go to Gson.
        return new Gson().fromJson(text, type);
    }

    static class ParsedRequest<T> extends Request<T> {
        private final Class<T> type;
        private final Response.Listener<T> listener;

        ParsedRequest(String url, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            this.type = type;
            this.listener = listener;
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                // The response's cache headers decide whether, and for how long, Volley's disk
                // cache keeps it.
                Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
                return Response.success(parse(response.data, type), entry);
            } catch (Exception e) {
                // Any parse failure, including malformed XML or JSON, reaches the error listener
                // as a ParseError instead of escaping the worker thread.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            listener.onResponse(response);
        }
    }

    /** Counts a tap on an ad's contact row (the ads screens). */
    public static void trackContactClick(String id) {
        // Sends the event name with a one-entry map holding the ad id.
        App.Companion.countEvent("contact_click", java.util.Collections.singletonMap("id", id));
    }
}
