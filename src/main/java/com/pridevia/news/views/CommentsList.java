/*
 * Loads a news item's comments page by page through Volley and appends them to a FastAdapter list.
 * loadMore queues a request for the current page, and onResponse adds each comment followed by its
 * replies, then advances the page. A page that comes back empty stops further loads.
 */
package com.pridevia.news.views;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridevia.news.Api;
import com.pridevia.news.R;
import com.pridevia.news.listeners.OnLoadMoreListener;
import com.pridevia.news.models.Comment;
import com.pridevia.news.models.News;

public class CommentsList implements Response.ErrorListener, Response.Listener<Comment[]>, OnLoadMoreListener {

    /**
     * Next page to request, sent as a string; it starts at the int default 0 and rises by one per
     * successful response.
     */
    private int page;

    @Bind(R.id.list)
    public RecyclerView list;
    private News news;
    private com.mikepenz.fastadapter.adapters.GenericItemAdapter<Comment, CommentItem> adapter;
    private boolean endReached;

    private Request buildRequest() {
        return Api.commentsRequest(news.getId(), String.valueOf(page), this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are only logged, and page is left unchanged, so the next loadMore asks for the
        // same page again.
        Log.e("TAG", Log.getStackTraceString(error));
    }

    @Override
    public void onResponse(Comment[] response) {
        endReached = false;
        page++;
        Log.e("TAG", "Si: " + response.length);
        // Replies are added right after their parent, flagged as children
        for (Comment comment : response) {
            adapter.addModel(comment);
            for (Comment child : comment.getChilds()) {
                adapter.addModel(child.isChild(true));
            }
        }
        // An empty page means there are no more comments to load
        if(response.length == 0)
            endReached = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        // Nothing is requested before binding sets list, after unbind clears it, or once an empty
        // page has arrived.
        if (list != null && !endReached)
            Api.requestQueue().add(buildRequest());
    }
}
