/*
 * Shows the groups in a two-column grid, starting with a full-width "view all" entry followed by
 * one cell per group. Loading runs as a chain: loadContent skips whichever of categories and
 * regions App already holds. Each step tries the cache first and falls back to a network request,
 * and loaded categories lead to regions, then to showGroups. Any network error stops the spinner
 * and shows the retry layout, whose button restarts loadContent. Tapping a cell opens MainActivity
 * for all groups or for that group, and searches are handed to MainActivity too.
 */
package com.pridevia.news.fragments;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import co.pridevia.com.AdRequestFactory;
import co.pridevia.com.activities.MainActivity;
import co.pridevia.com.models.Categories;
import co.pridevia.com.models.Group;
import co.pridevia.com.models.Regions;
import co.pridevia.com.models.views.GroupView2;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.pridevia.news.App;
import com.pridevia.news.BuildConfig;
import com.pridevia.news.R;
import com.pridevia.news.fragments.base.BaseFragment;
import com.pridevia.news.helpers.Analytics;
import com.pridevia.news.helpers.RequestHelper;
import com.pridevia.news.helpers.ResponseListener;
import com.pridevia.news.helpers.ViewUtils;
import com.pridevia.news.theme.ColorCategory;
import com.pridevia.news.widgets.SwipeRefreshLayout;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

public class PrideviaFragment extends BaseFragment implements ViewEventListener<Group> {

    private RecyclerMultiAdapter adapter;
    @Bind(R.id.retry_layout) public View retryLayout;
    @Bind(R.id.swipe_refresh_layout) public SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.list) public RecyclerView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps each Group to a GroupView2 and sends its view events to onViewEvent.
        adapter = SmartAdapter.empty().map(Group.class, GroupView2.class).listener(this).recyclerAdapter();
    }

    public static PrideviaFragment newInstance() {
        return new PrideviaFragment();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeColors(getPrimaryColor());
        // Pull-to-refresh is off; only the loading code shows and hides the spinner.
        swipeRefreshLayout.setEnabled(false);

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the "view all" group that showGroups adds first, so it spans both
                // columns.
                return position == 0 ? 2 : 1;
            }
        });
        list.setLayoutManager(manager);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setHasFixedSize(true);
        list.setAdapter(adapter);

        loadContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pridevia;
    }

    @Override
    public int getPrimaryColor() {
        return ColorCategory.PRIDEVIA.getPrimaryColor();
    }

    @Override
    public int getAccentColor() {
        return ColorCategory.PRIDEVIA.getAccentColor();
    }

    @Override
    public QueryResult onSearchQuery(String query) {
        // Search is not done here: it opens MainActivity filtered by the query, and no result
        // object is returned.
        startActivity(MainActivity.newFilteredIntent(getActivity(), null, null, query));
        return null;
    }

    private void loadContent() {

        // Groups come first: with no groups everything reloads, with groups but no regions only
        // regions load, and with both the list is shown at once with no request.
        if (App.getInstance().getGroups().size() == 0) {
            loadCategories();
        } else if (App.getInstance().getRegions().size() == 0) {
            loadRegions();
        } else {
            showGroups();
        }
    }

    private void loadCategories() {

        // Posted to the layout's message queue rather than set directly, so the spinner starts
        // after the current pass on the main thread.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        // Built up front so its cache key can look up a stored response; it is only queued if that
        // lookup fails.
        final Request<Categories> request = AdRequestFactory.createCategoriesRequest(new Response.Listener<Categories>() {
            @Override
            public void onResponse(Categories response) {
                App.getInstance().setGroups(response.groups);
                loadRegions();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Only connection and timeout failures are logged, but every error stops the
                // spinner and shows the retry layout.
                if (error instanceof NoConnectionError || error instanceof TimeoutError) {
                    Analytics.logEvent("COM_IS_DOWN");
                }

                swipeRefreshLayout.setRefreshing(false);
                ViewUtils.show(retryLayout);
            }
        });

        RequestHelper.loadCached(request.getCacheKey(), Categories.class, new ResponseListener<Categories>() {

            @Override
            public void onLoaded(Categories categories) {
                // A cached result takes the same path as a network one, storing the groups and
                // moving on to regions.
                App.getInstance().setGroups(categories.groups);
                loadRegions();
            }

            @Override
            public void onFailed() {
                App.getRequestQueue().add(request);
            }
        });
    }

    /**
     * Follows the same cache-then-network pattern as loadCategories and ends in showGroups on
     * success.
     */
    final void loadRegions() {

        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        final Request<Regions> request = AdRequestFactory.createRegionsRequest(new Response.Listener<Regions>() {
            @Override
            public void onResponse(Regions response) {
                App.getInstance().setRegions(response.getRegions());
                showGroups();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error instanceof NoConnectionError || error instanceof TimeoutError) {
                    Analytics.logEvent("COM_IS_DOWN");
                }

                swipeRefreshLayout.setRefreshing(false);
                ViewUtils.show(retryLayout);
            }
        });

        RequestHelper.loadCached(request.getCacheKey(), Regions.class, new ResponseListener<Regions>() {

            @Override
            public void onLoaded(Regions regions) {
                App.getInstance().setRegions(regions.getRegions());
                showGroups();
            }

            @Override
            public void onFailed() {
                App.getRequestQueue().add(request);
            }
        });
    }

    final void showGroups() {

        swipeRefreshLayout.setRefreshing(false);
        // Clearing first keeps repeated calls, such as after a retry, from duplicating cells.
        adapter.clearItems();
        // Group with id "0" opens all groups
        adapter.addItem(new Group("0", "مشاهده همه گروه ها", "default", "0030", "#03a9f4", false));
        for (Group group : App.getInstance().getGroups()) {
            // App holds these groups, so each one's selection is reset before it is displayed.
            group.setSelected(false);
            adapter.addItem(group);
        }
    }

    @SuppressWarnings({"UnusedParameters", "unused"})
    @OnClick(R.id.retryButton)
    public void onRetryButtonClicked() {
        // Hides the retry layout and resumes from the first step that App has not loaded.
        ViewUtils.hide(retryLayout);
        loadContent();
    }

    @Override
    public void onViewEvent(int position, Group item, int tag, View itemView) {

        // The "view all" id "0" opens MainActivity unfiltered; any other id opens it for that
        // group, with "-1" as the second argument.
        if (item.getId().equals("0")) {
            startActivity(MainActivity.newIntent(getActivity()));
        } else {
            startActivity(MainActivity.newGroupIntent(getActivity(), item.getId(), "-1"));
        }
    }

    @Override
    public void trackScreen() {
        super.trackScreen();

        // The analytics event is sent only for release builds.
        if(BuildConfig.BUILD_TYPE.equals ("release"))
            Analytics.logEvent("MainTans-PRIDEVIA");
    }
}
