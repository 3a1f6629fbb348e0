/*
 * Shows a paged, pull-to-refresh list of news for one section and category, fetched over Volley
 * through RequestManager and rendered with FastAdapter. loadData sends one request at a time,
 * guarded by loading, and tags it with the class name so refresh and onPause can cancel it.
 * onResponse appends each page and advances page, while onErrorResponse falls back to a stored
 * copy of the response for timeouts and lost connections, or else appends a retry row. refresh
 * resets paging and sets refreshing so the next answer, good or bad, first clears the list. The
 * radio group picks the type sent with each request, and items mirrors the adapter's models for
 * restoring views and opening the detail screen.
 */
package com.pridevia.news.fragments.base;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.BindInt;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.pridevia.news.R;
import com.pridevia.news.RequestManager;
import com.pridevia.news.activities.DetailActivity;
import com.pridevia.news.events.DisableSwipeEvent;
import com.pridevia.news.events.EnableSwipeEvent;
import com.pridevia.news.events.FavoriteChangedEvent;
import com.pridevia.news.fragments.CategoryFragment;
import com.pridevia.news.helpers.Analytics;
import com.pridevia.news.helpers.ListListener;
import com.pridevia.news.helpers.RequestHelper;
import com.pridevia.news.helpers.ResponseListener;
import com.pridevia.news.helpers.ScrollHelper;
import com.pridevia.news.helpers.ThemeUtils;
import com.pridevia.news.models.Empty;
import com.pridevia.news.models.LoadRequest;
import com.pridevia.news.models.News;
import com.pridevia.news.views.DashboardView;
import com.pridevia.news.views.EmptyItem;
import com.pridevia.news.views.ErrorItem;
import com.pridevia.news.views.NewsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class CategoryFragmentBase extends BaseFragment implements Response.ErrorListener, Response.Listener<News[]>, ListListener, DashboardView {
    /**
     * Sent with every request and stamped on each received News; the buttons with ids i1, i2 and
     * i3 set it to 2, 1 and 0.
     */
    int type = 0; // filter chosen in tabsType
    @Bind(R.id.list)
    public RecyclerView list;
    @Bind(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindInt(R.integer.list_column)
    public int listCount;
    @Bind(R.id.i1)
    public RadioButton r1;
    @Bind(R.id.i2)
    public RadioButton r2;
    @Bind(R.id.i3)
    public RadioButton r3;
    @Bind(R.id.tabs_type)
    public RadioGroup tabsType;
    @Bind(R.id.filter_layout)
    public View filterLayout;
    /**
     * Next page to request, starting at 1; it rises by one for each non-empty response and is
     * reset by refresh.
     */
    public int page = 1;
    /**
     * True while a request is in flight; loadData does nothing while it is set, so at most one
     * page is requested at a time.
     */
    private boolean loading = false;
    /**
     * Cleared by errors and by an empty first page so that loadMore stops; the retry row's click
     * sets it again.
     */
    boolean hasMore = true;
    /**
     * Set when an error row is the last adapter item, so the next loadData removes that row first.
     */
    private boolean errorShown = false;
    /**
     * Request most recently sent and not yet answered; onResume resends the page when this is
     * still set after onPause cancelled it.
     */
    private Request pendingRequest = null;
    /**
     * Set by refresh so the next response or error clears the old rows before adding anything.
     */
    private boolean refreshing = false;
    /**
     * Copy of the adapter's models after each loaded page, kept across view recreation and handed
     * to the detail screen.
     */
    public List<News> items = new ArrayList<>();
    public com.mikepenz.fastadapter.adapters.GenericItemAdapter adapter;
    public com.mikepenz.fastadapter.FastAdapter fastAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps items, page and the adapters alive across configuration
        // changes, which onViewCreated relies on to reuse loaded rows instead of reloading.
        setRetainInstance(true);
        fastAdapter = new com.mikepenz.fastadapter.FastAdapter<>();
        adapter = new com.mikepenz.fastadapter.adapters.GenericItemAdapter<>(new com.mikepenz.fastadapter.utils.Function() {
            @Override
            public Object apply(Object model) {
                // Maps each model to its row: News to a clickable news row, Error to a retry row
                // and Empty to the empty-state row; any other model gives null.
                if (model instanceof News)
                    return NewsItem.create(model).setNewsClickListener(CategoryFragmentBase.this);
                else if (model instanceof com.pridevia.news.models.Error)
                    return ErrorItem.create(model);
                else if (model instanceof Empty)
                    return EmptyItem.create(model);
                return null;
            }
        });
        // Selection state is restored before the item adapter wraps the FastAdapter.
        fastAdapter.withSavedInstanceState(savedInstanceState);
        adapter.wrap(fastAdapter);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // FastAdapter writes its state into the bundle and returns it, and that returned bundle is
        // what the superclass then saves.
        outState = fastAdapter != null ? fastAdapter.saveInstanceState(outState) : outState;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ThemeUtils.setButtonTint(r1, ThemeUtils.getButtonTint(getPrimaryColor()));
        r1.setTextColor(ThemeUtils.textColor(getPrimaryColor(), getSecondaryColor()));
        ThemeUtils.setButtonTint(r2, ThemeUtils.getButtonTint(getPrimaryColor()));
        r2.setTextColor(ThemeUtils.textColor(getPrimaryColor(), getSecondaryColor()));
        ThemeUtils.setButtonTint(r3, ThemeUtils.getButtonTint(getPrimaryColor()));
        r3.setTextColor(ThemeUtils.textColor(getPrimaryColor(), getSecondaryColor()));

        tabsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to one type value; checking the button for the type already in
                // use does nothing, so only a real change cancels and restarts loading from page
                // 1.
                switch (checkedId) {
                    case R.id.i1:
                        if (type != 2) {
                            type = 2;
                            refresh();
                        }
                        break;
                    case R.id.i2:
                        if (type != 1) {
                            type = 1;
                            refresh();
                        }
                        break;
                    case R.id.i3:
                        if (type != 0) {
                            type = 0;
                            refresh();
                        }
                        break;
                }
            }
        });
        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setColorSchemeColors(getPrimaryColor());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), listCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // News rows take one column and every other row (error or empty) spans the full
                // width; with listCount 2, two news rows share a line while an error row fills a
                // line alone.
                return adapter.getItemViewType(position) == R.id.adapter_news_item ? 1 : listCount;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ScrollHelper.attach(list, this);
        list.setAdapter(adapter);

        // With a retained instance the adapter may still hold rows; when only items survived, they
        // are re-added, and only a fragment with no rows at all requests data.
        if (items.size() > 0 && adapter.getItemCount() == 0)
            adapter.addModel(items);
        else if (adapter.getItemCount() == 0) {
            reload();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }


    public abstract String getCategoryName();

    public abstract String getSectionName();

    /**
     * Built from the subclass's section and category names plus the current type and page, with
     * this fragment as both success and error listener.
     */
    public Request createLoadRequest() {
        return RequestManager.createRequest(getSectionName(), getCategoryName(), type, page, this, this);
    }

    private void reload() {
        loadData(null);
    }

    /**
     * A null argument builds a fresh request from the current state; a non-null one only skips
     * that step, and whatever pendingRequest already holds is sent.
     */
    public void loadData(Request request) {
        if (!loading) {
            // Removes the error row left by onErrorResponse, which is the last item, so the new
            // page is appended directly after the existing rows.
            if (errorShown) {
                if (adapter.getItemCount() > 0)
                    adapter.remove(adapter.getItemCount() - 1);
                errorShown = false;
            }

            if (request == null)
                pendingRequest = createLoadRequest();

            if (pendingRequest != null) {
                // Using the class name as the tag lets refresh and onPause cancel this fragment
                // class's requests through cancelAll.
                pendingRequest.setTag(getClass().getCanonicalName());
                loading = true;
                // Posted so the spinner is shown once the layout can take it; the null check
                // covers the view being unbound before the runnable runs.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    }
                });
                RequestManager.getInstance().add(pendingRequest);
            }
        }
    }


    /**
     * Cancels running requests and reloads the list from the first page.
     */
    public void refresh() {
        // Cancelling first and then clearing loading lets reload send at once even while an older
        // request was in flight; the old rows stay until refreshing makes the next answer clear
        // them.
        swipeRefreshLayout.setRefreshing(true);
        RequestManager.getInstance().cancelAll(getClass().getCanonicalName());
        page = 1;
        hasMore = true;
        pendingRequest = null;
        loading = false;
        refreshing = true;
        ScrollHelper.attach(list, this);
        reload();
    }

    @Override
    public void onResponse(News[] data) {
        // A null body is handled as an error with no VolleyError, which leads to the generic retry
        // row.
        if (data == null) {
            onErrorResponse(null);
            return;
        }

        loading = false;
        pendingRequest = null;
        // A stored response that stands in for a failed request leaves no error row behind.
        errorShown = false;

        if (refreshing) {
            refreshing = false;
            adapter.clear();
        }

        swipeRefreshLayout.setRefreshing(false);

        // Example: page 1 answering with 10 items appends them, sets page to 2 and keeps hasMore;
        // an empty answer on page 3 adds nothing and leaves page and hasMore unchanged.
        if (data.length > 0) {
            for (News item : Arrays.asList(data)) {
                item.setType(type);
                adapter.addModel(item);
            }
            items = adapter.getModels();
            page = page + 1;
            hasMore = true;
        } else if (page == 1) {
            // Nothing has been received
            hasMore = false;
            // Shown only when the first page is empty, and as a non-news row it spans the full
            // width.
            adapter.addModel(Empty.newItem().withText("هیچ مطلبی جهت نمایش وجود ندارد ."));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // hasMore false stops loadMore until the retry row's click sets it again; errorShown makes
        // the next loadData drop the error row.
        hasMore = false;
        loading = false;
        errorShown = true;

        if (refreshing) {
            refreshing = false;
            adapter.clear();
        }

        swipeRefreshLayout.setRefreshing(false);

        // For these two error kinds, with a request still pending, the request is resent once
        // through RequestHelper. Success there goes back through onResponse(News[]).
        if (volleyError != null && (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError)
                && pendingRequest != null) {
            Analytics.logEvent("IR_IS_DOWN");
            // The cache key is read before pendingRequest is cleared below; if the stored lookup
            // yields null data, onResponse routes it back here as a generic error.
            RequestHelper.retrieveCached(pendingRequest.getCacheKey(), News[].class, new ResponseListener<News[]>() {
                @Override
                public void onLoaded(News[] data) {
                    CategoryFragmentBase.this.onResponse(data);
                }

                @Override
                public void onFailed() {
                    // When no stored copy is found, a connection-problem row with a retry button
                    // is appended; its click restores hasMore and calls loadMore, which builds a
                    // fresh request for the same page.
                    com.pridevia.news.models.Error error = com.pridevia.news.models.Error.newItem()
                            .withMessage("كاربر گرامي ارتباط شما با اينترنت ضعيف و يا قطع ميباشد.")
                            .withButtonText("تلاش مجدد")
                            .withOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CategoryFragmentBase.this.hasMore = true;
                                    CategoryFragmentBase.this.loadMore();
                                }
                            });
                    adapter.addModel(error);
                }
            });
            // Clearing it here keeps onResume from resending the request that just failed.
            pendingRequest = null;
        } else {
            // Any other failure, including a null body, appends the generic error row with the
            // same retry behaviour.
            com.pridevia.news.models.Error error = com.pridevia.news.models.Error.newItem()
                    .withMessage("خطا در دریافت اطلاعات ..")
                    .withButtonText("تلاش مجدد")
                    .withOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CategoryFragmentBase.this.hasMore = true;
                            CategoryFragmentBase.this.loadMore();
                        }
                    });
            adapter.addModel(error);
        }
    }

    @Override
    public void onNewsClick(News selectedItem) {
        // The detail screen gets a copy of the loaded items, the tapped item's position and a
        // LoadRequest with the current section, category, type and page; indexOf gives -1 if the
        // item is not in items.
        LoadRequest loader = new LoadRequest(getSectionName(), getCategoryName(), type, page);
        startActivityForResult(DetailActivity.createNewsIntent(getActivity(), new ArrayList<News>(items), items.indexOf(selectedItem), loader), 1);
    }

    @Override
    public void loadMore() {
        // Sends only when more pages are expected; loadData's own loading guard also drops calls
        // while a request runs.
        if (hasMore)
            loadData(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelled requests give no answer, so loading is cleared here while pendingRequest is
        // kept, letting onResume request the page again.
        RequestManager.getInstance().cancelAll(getClass().getCanonicalName());
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        loading = false;
        // Paired with the register call in onResume, so events arrive only between resume and
        // pause.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Still being set after a pause means the last request never completed; loadData(null)
        // builds a new request for the current page rather than reusing the old one.
        if (pendingRequest != null && !loading) {
            loadData(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored; every row is rebound and a FavoriteChangedEvent is
        // posted on the default bus.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        EventBus.getDefault().post(new FavoriteChangedEvent());
    }

    @Subscribe
    public void onEvent(EnableSwipeEvent event) {
        // Pull-to-refresh is switched on and off by these two events posted through the default
        // bus.
        swipeRefreshLayout.setEnabled(true);
    }

    @Subscribe
    public void onEvent(DisableSwipeEvent event) {
        swipeRefreshLayout.setEnabled(false);
    }

    @Subscribe
    public void onEvent(FavoriteChangedEvent event) {
        // Rebinds every row so that favourite state shown in the list follows changes posted
        // elsewhere.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    public CategoryFragment newFragment(String title) {
        // Creates a new CategoryFragment with the given title for this fragment's section and
        // category.
        return CategoryFragment.newInstance(title, getSectionName(), getCategoryName());
    }
}
