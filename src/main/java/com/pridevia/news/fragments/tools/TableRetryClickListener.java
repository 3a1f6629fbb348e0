/*
 * Hides TableFragment's retry view and sends its stored request again through the shared
 * RequestManager queue.
 */
package com.pridevia.news.fragments.tools;

import android.view.View;

import com.pridevia.news.RequestManager;
import com.pridevia.news.helpers.ViewUtils;

class TableRetryClickListener implements View.OnClickListener {
    final TableFragment fragment;

    TableRetryClickListener(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Hidden even when there is nothing to resend, so a tap always clears the retry view.
        ViewUtils.hide(fragment.retryLayout);
        // Re-queues the last request object unchanged. The null check skips the retry when no
        // request has been made.
        if (fragment.pendingRequest != null) {
            RequestManager.getInstance().add(fragment.pendingRequest);
        }
    }
}
