/*
 * Adds paging to a RecyclerView by watching scroll events and calling ListListener.loadMore.
 */
package com.pridevia.news.helpers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Asks a list for its next page once its last row comes into view. */
public class ScrollHelper {
    public static void attach(RecyclerView list, final ListListener listener) {
        // setOnScrollListener replaces any listener set earlier through the same call, so
        // attaching twice keeps only the latest.
        list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast needs a LinearLayoutManager or a subclass, and the adapter must be set
                // before the first scroll.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int count = recyclerView.getAdapter().getItemCount();
                // onScrolled fires on every scroll step while the last row stays visible, so
                // loadMore must ignore calls while a page is still loading. The count > 0 check
                // matters: on an empty adapter, findLastVisibleItemPosition returns -1, which
                // equals 0 - 1 and would otherwise ask for a page.
                if (count > 0 && manager.findLastVisibleItemPosition() == count - 1) {
                    listener.loadMore();
                }
            }
        });
    }
}
