/*
 * A paged ads list whose request is rebuilt from the fragment's fixed arguments plus the current
 * sort and page number. It listens on the default EventBus only between onStart and onStop. A
 * SortChangedEvent received there stores the new sort and has ListFragmentBase reset and start
 * loading again.
 */
package co.pridevia.com.fragments;

import android.os.Bundle;

import co.pridevia.com.AdRequestFactory;
import co.pridevia.com.events.SortChangedEvent;

import com.android.volley.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The ads of a group (all groups when none), in a region, or of a search, page by page in the
 * sort chosen in SortFragment.
 */
public class AdListFragment extends ListFragmentBase {
    /**
     * Starts at 1, the newest-first sort.
     */
    public int sort = 1;

    public static AdListFragment newInstance(String group, String region, String query) {
        Bundle args = new Bundle();
        args.putString("group", group);
        args.putString("region", region);
        args.putString("query", query);
        AdListFragment fragment = new AdListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Request createRequest() {
        return AdRequestFactory.createListRequest(getArguments().getString("group"), getArguments().getString("region"),
                getArguments().getString("query"), sort, pageNumber, this, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only while started means a sort change made while the fragment is stopped
        // never reaches it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new sort starts the list over from its first page.
     */
    @Subscribe
    public void onEvent(SortChangedEvent event) {
        // The sort is stored before reset and startLoading, so every request built after this
        // carries the new sort.
        sort = event.getType();
        reset();
        startLoading();
    }
}
