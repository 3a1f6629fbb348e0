/*
 * Shows a paged list of ads in a RecyclerView under a refresh spinner, with each page's request
 * supplied by a subclass through createRequest. Loading starts whenever the fragment becomes
 * visible. The request is tagged with the class name and queued after a 1000 ms delay. A response
 * appends ads plus a loader row, and a view event from that row fetches the next page. A failure
 * appends an error row whose event retries. The loading flag keeps one request in flight, and
 * pause, destroy and reset cancel by tag.
 */
package co.pridevia.com.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import co.pridevia.com.activities.AdActivity;
import co.pridevia.com.events.ListStateEvent;
import co.pridevia.com.models.Ad;
import co.pridevia.com.models.AdList;
import co.pridevia.com.models.AdLoader;
import co.pridevia.com.models.Empty;
import co.pridevia.com.models.ListEnd;
import co.pridevia.com.models.ListError;
import co.pridevia.com.models.views.AdLoaderView;
import co.pridevia.com.models.views.AdView;
import co.pridevia.com.models.views.EmptyView;
import co.pridevia.com.models.views.ListEndView;
import co.pridevia.com.models.views.ListErrorView;
import co.pridevia.com.ui.RecyclerAdapter;

import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import com.pridevia.news.App;
import com.pridevia.news.R;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

/**
 * The fragment itself receives both the Volley callbacks and the row view events, so every load
 * ends in onResponse or onErrorResponse here.
 */
public abstract class ListFragmentBase extends BaseFragment implements Response.ErrorListener, Response.Listener<AdList>, ViewEventListener {

    @Bind(R.id.list)
    public RecyclerView list;
    @Bind(R.id.refreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerAdapter adapter;
    public RequestQueue requestManager;
    /**
     * Starts at 1 and grows only after a successful response. A value of 1 is what lets an empty
     * response show Empty instead of ListEnd.
     */
    public int pageNumber = 1;
    /**
     * Set when a request is prepared and cleared on response, error, pause and reset. While it is
     * true, startLoading does nothing.
     */
    public boolean loading = false;
    /**
     * The loader row whose event started the current load. It is removed from the adapter when
     * that load answers or fails.
     */
    private AdLoader pendingLoader = null;
    /**
     * The error row of the last failed load. Only a non-null value lets an error row event start a
     * retry.
     */
    private ListError pendingError = null;
    /**
     * Set to null only on success and on reset, so a non-null value after a pause means the load
     * never finished.
     */
    public Request request = null;
    private int state = 0;
    private boolean reloadRequested = false;
    /**
     * Kept so onPause and reset can remove the delayed submission before it runs.
     */
    private Runnable pendingSubmit = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.purple,R.color.green, R.color.orange);
        // Swiping is disabled, so the spinner only shows when showRefreshing and hideRefreshing
        // drive it.
        swipeRefreshLayout.setEnabled(false);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setHasFixedSize(true);

        // Each model class is mapped to its row view, and listener(this) routes row events to
        // onViewEvent.
        adapter = RecyclerAdapter
                .from(SmartAdapter.empty()
                        .map(Ad.class, AdView.class)
                        .map(AdLoader.class, AdLoaderView.class)
                        .map(Empty.class, EmptyView.class)
                        .map(ListEnd.class, ListEndView.class)
                        .map(ListError.class, ListErrorView.class)
                        .listener(this)
                        .into(list));

        requestManager = App.getRequestManager();
    }

    /**
     * Called once per load by startLoading, which tags and queues the result, so it must not
     * return null.
     */
    public abstract Request createRequest();

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // A load is attempted on each visibility. The loading guard turns this into a no-op while
        // a request is pending.
        startLoading();
    }

    public void startLoading() {
        if (loading == false) {
            showRefreshing();
            request = createRequest();
            // All requests from this fragment class share the canonical class name as their tag,
            // which is what cancelAll matches on.
            request.setTag(getClass().getCanonicalName());
            loading = true;
            // Submission waits 1000 ms on the refresh layout's handler, after the spinner has been
            // posted. onPause and reset take it back if it has not run yet.
            swipeRefreshLayout.postDelayed(pendingSubmit = new Runnable() {
                @Override
                public void run() {
                    // Checked because the runnable can fire later, when the queue may not be set.
                    if (requestManager != null)
                        requestManager.add(request);
                }
            }, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the runnable drops a request that has not been submitted yet. cancelAll then
        // drops queued or in-flight ones. Clearing loading lets onResume start again, and request
        // stays set for that.
        swipeRefreshLayout.removeCallbacks(pendingSubmit);
        requestManager.cancelAll(getClass().getCanonicalName());
        hideRefreshing();
        loading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when a request was left unfinished and the fragment is visible. request is
        // nulled on success, so a finished page is not fetched again. A failed page's error row
        // goes, as on a retry.
        if (request != null && fragmentVisible) {
            if (pendingError != null)
                adapter.removeItem(pendingError);
            startLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by tag so no response arrives for a destroyed fragment.
        requestManager.cancelAll(getClass().getCanonicalName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ad_list;
    }

    @Override
    public void onViewEvent(int actionId, Object item, int position, View view) {
        // The loader row is remembered so the response or error handler can remove it. Then the
        // next page is loaded.
        if (item instanceof AdLoader) {
            pendingLoader = (AdLoader) item;
            startLoading();
        } else if (item instanceof Ad) {
            // Request code 1. The edited ad comes back through onActivityResult.
            startActivityForResult(AdActivity.createAdIntent(getActivity(), (Ad) item), 1);
        } else if (item instanceof ListError) {
            // Retries only when a failed load left an error row, and removes that row first so a
            // new one can replace it on another failure.
            if (pendingError != null) {
                adapter.removeItem(pendingError);
                startLoading();
            }
        }

    }

    /**
     * Clears loading so a retry can start. The loader row is swapped for a new error row, and
     * request stays non-null so onResume also retries.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        loading = false;
        if (pendingLoader != null)
            adapter.removeItem(pendingLoader);
        hideRefreshing();
        pendingError = new ListError();
        adapter.addItem(pendingError);
    }

    @Override
    public void onResponse(AdList response) {

        // The bound views are nulled on unbind, so a response that arrives after the view is gone
        // is dropped entirely and pageNumber does not advance.
        if (swipeRefreshLayout != null && adapter != null && list != null) {

            loading = false;
            hideRefreshing();
            request = null;

            if (pendingLoader != null) {
                adapter.removeItem(pendingLoader);
            }
            // Trace with 20 ads: 20 - 12 = 8, so the loader follows the ad at index 8 and 11 ads
            // come after it. With 13 ads it follows index 1. With 12 or fewer it follows the last
            // ad.
            if (response.items.size() > 0) {
                int i = 0;
                for (Ad ad : response.items) {
                    adapter.addItem(ad);
                    // The next-page loader goes 12 items before the end, or after the last item of a short page
                    if (response.items.size() > 12) {
                        if (i == response.items.size() - 12) {
                            adapter.addItem(new AdLoader());
                        }
                    } else {
                        if (i + 1 == response.items.size())
                            adapter.addItem(new AdLoader());
                    }
                    i++;
                }
            }

            // No loader is added here, so paging stops. On the first page the list shows Empty,
            // and on a later page it shows ListEnd.
            if (response.items.size() == 0) {
                if (pageNumber == 1) {
                    adapter.addItem(new Empty());
                } else {
                    adapter.addItem(new ListEnd());
                }
            }

            onItemsLoaded();

            // Advanced only on success, so a retry after a failure asks for the same page.
            pageNumber++;
        }
    }

    private void onItemsLoaded() {

    }

    /**
     * Posted to the view's queue rather than set directly, and checked again inside because the
     * view may be unbound by the time it runs.
     */
    public void showRefreshing() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(true);
                }
            });
    }

    /**
     * The 100 ms delay places this after any spinner-on already posted, so a quick show then hide
     * still ends with the spinner off.
     */
    public void hideRefreshing() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                }
            }, 100);
    }

    /**
     * Expects the edited Ad under the "item" extra and hands it to the adapter's updateItem. Any
     * other result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Ad ad = data.getExtras().getParcelable("item");
            if (ad != null) {
                if (adapter != null) {
                    adapter.updateItem(ad);
                }
            }
        }
    }

    /**
     * Stops the spinner at once instead of through a posted runnable, and puts the paging state
     * back to page 1 with an empty list. A later startLoading then fetches the first page again.
     */
    public void reset() {
        if(request !=null){
            requestManager.cancelAll(getClass().getCanonicalName());
        }
        swipeRefreshLayout.removeCallbacks(pendingSubmit);
        swipeRefreshLayout.setRefreshing(false);
        pageNumber = 1;
        loading = false;
        pendingLoader = null;
        request = null;
        pendingError = null;
        adapter.clear();
    }

    /**
     * Changes state to 2 only when reloadRequested is true, and does nothing otherwise.
     */
    public void applyPendingReload(){
        if(reloadRequested){
            state =2;
        }
    }

    /**
     * A ListStateEvent handled here does nothing but run applyPendingReload.
     */
    public void onEvent(ListStateEvent event){
        applyPendingReload();
    }
}
