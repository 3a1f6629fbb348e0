/*
 * Shows a two-column dashboard: a header and seven fixed quick-access links, then the user's
 * favorite news, filtered by an optional search query. onCreate builds an adapter that turns each
 * model into a list item. onViewCreated adds the eight fixed models and calls refreshItems, which
 * keeps those first eight and rebuilds everything after them from FavoriteStore. refreshItems runs
 * again when a favorite-changed event arrives, after returning from the detail screen, and on each
 * search query. newsItems holds the favorites currently shown, so a click opens the detail screen
 * with that same list and the clicked index.
 */
package com.pridevia.news.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;

import com.pridevia.news.BuildConfig;
import com.pridevia.news.R;
import com.pridevia.news.aa_models.Star;
import com.pridevia.news.activities.DetailActivity;
import com.pridevia.news.activities.GalleryActivity;
import com.pridevia.news.activities.ToolsActivity;
import com.pridevia.news.data.ApiClient;
import com.pridevia.news.events.FavoriteChangedEvent;
import com.pridevia.news.fragments.base.BaseFragment;
import com.pridevia.news.helpers.Analytics;
import com.pridevia.news.helpers.FavoriteStore;
import com.pridevia.news.models.DashboardLink;
import com.pridevia.news.models.News;
import com.pridevia.news.models.Text;
import com.pridevia.news.theme.ColorCategory;
import com.pridevia.news.views.DashboardLinkItem;
import com.pridevia.news.views.DashboardLinkItem2;
import com.pridevia.news.views.DashboardView;
import com.pridevia.news.views.NewsItem;
import com.pridevia.news.views.TextItem;
import com.mikepenz.fastadapter.adapters.GenericItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DashboardFragment extends BaseFragment implements DashboardView {

    /**
     * Filled by the generated view binder; public so that binder can assign and clear it.
     */
    @Bind(R.id.list) public RecyclerView list;
    GenericItemAdapter adapter;
    /**
     * Favorites shown after the fixed items; onNewsClick reuses it to pass the whole list to the
     * detail screen.
     */
    private ArrayList<News> newsItems = new ArrayList<>();
    /**
     * Title filter for favorites; empty shows all, and it is reset when the view is destroyed.
     */
    private String searchQuery = "";

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps each added model to its list item: links with the live icon get the second link
        // item type, other links the normal one, and text and news get their own items. News items
        // also report clicks to this fragment, and any other model maps to null.
        adapter = new GenericItemAdapter<>(new com.mikepenz.fastadapter.utils.Function() {
            @Override
            public Object apply(Object o) {
                if (o instanceof DashboardLink) {
                    if (((DashboardLink) o).getIcon() == R.drawable.dashboard_live) {
                        return DashboardLinkItem2.create(o);
                    }
                    return DashboardLinkItem.create(o);
                } else if (o instanceof Text) {
                    return TextItem.create(o);
                } else if (o instanceof News) {
                    return NewsItem.create(o).setNewsClickListener(DashboardFragment.this);
                }
                return null;
            }
        });
        com.mikepenz.fastadapter.FastAdapter fastAdapter = new com.mikepenz.fastadapter.FastAdapter<>();
        // The item adapter is wrapped in a FastAdapter here, before onViewCreated sets it on the
        // list.
        adapter.wrap(fastAdapter);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so events only refresh while a view
        // exists; EventBus rejects registering the same subscriber twice without an unregister in
        // between.
        EventBus.getDefault().register(this);

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);

        list.setHasFixedSize(true);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);
        list.setLayoutManager(manager);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Headers, news and the live link item take both columns, and ordinary links take
                // one, so the six ordinary links fill three rows of two.
                switch (adapter.getItemViewType(position)) {
                    case R.id.adapter_dashboard_link_item2:
                    case R.id.adapter_news_item:
                    case R.id.adapter_text_item:
                        return 2;
                    case R.id.adapter_dashboard_link_item:
                        return 1;
                }
                return -1;
            }
        });

        //region fill with fixed items
        adapter.addModel(Text.newItem().withText("دسترسی سریع")
                .withPadding(8, 0, 8, 0)
                .withGravity(Gravity.CENTER)
        );

        // The header above and the seven links added from here are the eight fixed items that
        // refreshItems keeps; adding or removing one means changing the 8 in refreshItems.
        adapter.addModel(DashboardLink.newItem().withTitle("روزنامه ها")
                .withIcon(R.drawable.dashboard_newsletter)
                .withListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(DetailActivity.createIdIntent(getActivity(), "251"));
                    }
                })
        );

        adapter.addModel(DashboardLink.newItem().withTitle("ترافیک تهران")
                .withIcon(R.drawable.dashboard_trafic)
                .withListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ArrayList<String> urls = new ArrayList<>();
                        // Appends a whole number from 1 to 50 as the query string, so repeated
                        // opens usually request a different URL for the same image; the gallery
                        // gets a one-item list starting at index 0.
                        urls.add(String.format(ApiClient.INSTANCE.getBaseUrl() + "TTCCTrafficWebSite/UploadedFiles/WebTrafficImages/Web0.png?%s", (int) (Math.random() * 50 + 1)));
                        startActivity(GalleryActivity.newIntent(getActivity(), urls, 0, false, true));

                    }
                })
        );

        adapter.addModel(DashboardLink.newItem().withTitle("نرخ طلا و ارز")
                .withIcon(R.drawable.dashboard_arz)
                .withListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(DetailActivity.createIdIntent(getActivity(), "1120"));
                    }
                })
        );

        adapter.addModel(DashboardLink.newItem().withTitle("قیمت خودرو")
                .withIcon(R.drawable.dashboard_car)
                .withListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(ToolsActivity.newIntent(getActivity(), "carprice", ColorCategory.CATEGORY2));
                    }
                })
        );

        adapter.addModel(DashboardLink.newItem().withTitle("جدول لیگ ها")
                .withIcon(R.drawable.dashboard_jadval)
                .withListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(ToolsActivity.newIntent(getActivity(), "table", ColorCategory.CATEGORY3));
                    }
                })
        );

        adapter.addModel(DashboardLink.newItem().withTitle("پخش ورزش از تلویزیون")
                .withIcon(R.drawable.dashboard_livetv)
                .withListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(DetailActivity.createIdIntent(getActivity(), "200"));
                    }
                })
        );

        // Its icon is dashboard_live, so the mapping in onCreate makes it the full-width second
        // link item type.
        adapter.addModel(DashboardLink.newItem().withTitle("نتایج زنده فوتبال لیگ برتر و لیگ های معتبر اروپا")
                .withIcon(R.drawable.dashboard_live)
                .withListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(ToolsActivity.newIntent(getActivity(), "livescore", ColorCategory.CATEGORY3));
                    }
                })
        );
        //endregion
        refreshItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchQuery = "";
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getPrimaryColor() {
        return ColorCategory.DASHBOARD.getPrimaryColor();
    }

    @Override
    public int getAccentColor() {
        return ColorCategory.DASHBOARD.getAccentColor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    /**
     * Rebuilds the part of the list after the eight fixed items, and does nothing before onCreate
     * has made the adapter.
     */
    private void refreshItems() {


        if (adapter != null) {
            this.newsItems.clear();

            // keep only the 8 fixed quick-access items
            if (adapter.getItemCount() > 8) {
                // removeRange takes a start and a count: with 8 fixed items, a header and 3
                // favorites, the count is 12 - 8 = 4, which leaves only the fixed items.
                adapter.removeRange(8, adapter.getItemCount() - 8);
            }

            final List<Star> stars = FavoriteStore.getAll();
            if (stars.size() > 0) {

                for (Star star : stars) {
                    News news = star.toNews();
                    // Keeps a favorite when its title contains the query; an empty query keeps
                    // every favorite.
                    if (news.getTitle().contains(searchQuery) || searchQuery.equals("")) {
                        this.newsItems.add(news);
                    }
                }
            }

            // The favorites header is added only when at least one favorite passes the filter, so
            // an empty result leaves just the fixed items.
            if (newsItems.size() > 0) {
                adapter.addModel(Text.newItem().withText("خبرهای مورد علاقه شما")
                        .withPadding(8, 0, 8, 0)
                        .withGravity(Gravity.CENTER)
                );

                adapter.addModel(newsItems);
            }
        }
    }

    @Override
    public void onNewsClick(News news) {
        // indexOf relies on News equality; the detail screen gets a copy of the list and the
        // clicked position, with request code 1.
        final int index = newsItems.indexOf(news);
        startActivityForResult(DetailActivity.createNewsIntent(getActivity(), new ArrayList<>(newsItems), index, null), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes for any request and result code, since favorites may have changed on the
        // detail screen.
        super.onActivityResult(requestCode, resultCode, data);
        refreshItems();
    }

    @Subscribe
    public void onEvent(FavoriteChangedEvent event) {
        refreshItems();
    }

    @Override
    public QueryResult onSearchQuery(String query) {
        // Stored before refreshing so the new filter applies; no result object is returned.
        searchQuery = query;
        refreshItems();
        return null;
    }


    @Override
    public void trackScreen() {
        super.trackScreen();

        // The analytics event is sent only for release builds.
        if(BuildConfig.BUILD_TYPE.equals ("release"))
            Analytics.logEvent("MainTans-DASHBOARD");
    }
}
