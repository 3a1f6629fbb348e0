package com.pridevia.news.views;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;

import com.b.a.b.g;
import com.b.a.j;
import com.b.a.p;
import com.b.a.q;
import com.pridevia.news.Api;
import com.pridevia.news.R;
import com.pridevia.news.listeners.OnLoadMoreListener;
import com.pridevia.news.models.Comment;
import com.pridevia.news.models.News;

public class CommentsList implements p, q<Comment[]>, OnLoadMoreListener {

    private int page;

    @Bind(R.id.list)
    public RecyclerView list;
    private News news;
    private com.mikepenz.a.a.c_2<Comment, CommentItem> adapter;
    private boolean endReached;

    private j buildRequest() {
        // Page goes as a string and only advances on a successful response, so after an error the
        // next call asks for the same page again.
        return Api.commentsRequest(news.getId(), String.valueOf(page), this, this);
    }

    @Override
    public void a(g error) {
        Log.e("TAG", Log.getStackTraceString(error));
    }

    @Override
    public void a(Comment[] response) {
        endReached = false;
        page++;
        Log.e("TAG", "Si: " + response.length);
        // Replies are added right after their parent, flagged as children
        for (Comment comment : response) {
            adapter.a(new Comment[]{comment});
            for (Comment comment1 : comment.getChilds()) {
                adapter.a(new Comment[]{comment1.isChild(true)});
            }
        }
        // An empty page means there are no more comments to load
        if(response.length == 0)
            endReached = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        // A null list means the view was unbound; once an empty page has set endReached, no
        // further request is sent.
        if (list != null && !endReached)
            Api.requestQueue().a(buildRequest());
    }
}
