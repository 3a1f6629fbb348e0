/*
 * Shows the ads the user has marked as favorites, with a search box that filters them by title.
 * Once the view exists, loadFavorites reads the stored favorite ids and either queues one request
 * for them or shows an empty placeholder. onResponse then fills the list and onErrorResponse shows
 * the retry button. favAds holds the loaded ads in stored-favorite order and is the source for
 * every filter pass. searchQuery keeps the current text so the filter can run again on return from
 * an ad's detail screen.
 */
package co.pridevia.com.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import co.pridevia.com.AdRequestFactory;
import co.pridevia.com.activities.AdActivity;
import co.pridevia.com.data.FavoritesManager;
import co.pridevia.com.models.Ad;
import co.pridevia.com.models.AdList;
import co.pridevia.com.models.Empty;
import co.pridevia.com.models.views.AdView;
import co.pridevia.com.models.views.EmptyView;
import co.pridevia.com.ui.RecyclerAdapter;
import co.pridevia.com.ui.ViewUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.pridevia.news.App;
import com.pridevia.news.R;
import com.mikepenz.iconics.IconicsDrawable;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.ArrayList;

public class FavListFragment extends MenuFragment implements Response.ErrorListener, Response.Listener<AdList>, ViewEventListener {

    /**
     * Created in onViewCreated, and loadFavorites, onResponse and filterAds all add rows through
     * it, so it must exist before any of them runs.
     */
    public RecyclerAdapter adapter;
    @Bind(R.id.list)
    public RecyclerView list;
    @Bind(R.id.progressBar)
    public View progressBar;
    @Bind(R.id.detail_retry_layout)
    public View detail_retry_layout;
    @Bind(R.id.detail_retry)
    public FloatingActionButton detail_retry;
    /**
     * The ads matched from the last response, in stored-favorite order; filterAds rebuilds the
     * visible rows from this list and never reads rows back from the adapter.
     */
    private ArrayList<Ad> favAds = new ArrayList<>();
    /**
     * The ad last opened from the list, kept so onActivityResult can check whether it is still a
     * favorite.
     */
    private Ad selectedAd = null;
    String searchQuery = "";
    private String pendingRequestId = "";

    public FavListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
    }

    public static FavListFragment newInstance() {
        return new FavListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favlist;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        IconicsDrawable retryIcon = new IconicsDrawable(getActivity(), "gmd-refresh")
                .sizeDp(15).color(Color.WHITE).paddingDp(2);
        detail_retry.setImageDrawable(retryIcon);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setHasFixedSize(true);

        // Ad items render as AdView rows and Empty markers as EmptyView rows, and listener(this)
        // routes row events to onViewEvent.
        adapter = RecyclerAdapter.create(SmartAdapter.empty().map(Ad.class, AdView.class)
                .map(Empty.class, EmptyView.class).listener(this).into(list));

        // Runs after the adapter is built, because the branch with no favorites adds an Empty row
        // to it straight away.
        loadFavorites();

        detail_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the retry layout for the progress bar before loading again, and the
                // response callbacks swap them back.
                ViewUtils.hide(detail_retry_layout);
                ViewUtils.show(progressBar);
                loadFavorites();
            }
        });
    }

    final void loadFavorites() {
        ArrayList<String> items = FavoritesManager.getFavoriteIds();
        // With no stored ids no request is made: the progress bar hides and one Empty row is
        // shown. For example, zero favorites give a single placeholder row.
        if (items.size() > 0) {
            Request<AdList> request = AdRequestFactory.createAdsRequest(items, this, this);
            pendingRequestId = request.getCacheKey();
            App.getInstance().addToRequestQueue(request);
        } else {
            ViewUtils.hide(progressBar);
            adapter.add(new Empty());
        }
    }

    @Override
    public void onViewEvent(int actionId, Object item, int position, View view) {
        if (item instanceof Ad) {
            selectedAd = (Ad) item;
            Intent i = new Intent(getActivity(), AdActivity.class);
            Bundle b = new Bundle();
            b.putParcelable("item", selectedAd);
            i.putExtras(b);
            // Request code 1. onActivityResult checks neither it nor the result code, only whether
            // selectedAd is set.
            startActivityForResult(i, 1);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_fav, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setIcon(new IconicsDrawable(getActivity(), "gmd-search")
                .sizeDp(18).color(Color.WHITE));
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit is consumed with no action, since filtering already runs on every text
                // change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchQuery = s;
                filterAds(searchQuery);
                return false;
            }
        });

        searchView.setQueryHint("جستجو ...");
        EditText searchPlate = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchPlate.setTextColor(Color.WHITE);
        // The hint uses white at alpha 0xCC, about 80 percent opaque, so it reads fainter than the
        // typed text.
        searchPlate.setHintTextColor(0xCCFFFFFF);
        searchPlate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (selectedAd != null) {
            // the ad may have been unbookmarked on its detail screen
            if (!selectedAd.isFav()) {
                favAds.remove(selectedAd);
                selectedAd = null;
            }
            // Runs even when the ad is still a favorite, redrawing the rows under the current
            // query.
            filterAds(searchQuery);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is already non-null once super.onAttach has run, so the title can be set
        // here.
        getActivity().setTitle("اخبار نمونه - نشان شده ها");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure the retry layout replaces the progress bar; its button calls loadFavorites
        // again.
        ViewUtils.show(detail_retry_layout);
        ViewUtils.hide(progressBar);
    }

    @Override
    public void onResponse(AdList response) {
        ViewUtils.hide(progressBar);
        // a view made again loads the favorites again, so the list starts over
        favAds.clear();
        // keep the order of the stored favorites
        for (String favId : FavoritesManager.getFavoriteIds()) {
            for (Ad ad : response.items) {
                // For each stored id the first response ad whose trimmed id equals it is taken,
                // and the break stops the scan there. Only the ad id is trimmed, not the stored
                // one. For example, ids [b, a] and response [a, b, c] give favAds [b, a], c is
                // dropped, and ids absent from the response are skipped.
                if (ad.getId().trim().equals(favId)) {
                    favAds.add(ad);
                    adapter.add(ad);
                    break;
                }
            }
        }
        // When no id matched, the list shows one Empty row rather than staying blank.
        if (adapter.getAdapter().getItemCount() == 0) {
            adapter.add(new Empty());
        }
    }

    private void filterAds(String searchText) {
        // contains is case-sensitive, and an empty query matches every title, so clearing the
        // search shows all favorites again. A null query matches nothing and leaves only the Empty
        // row.
        adapter.clear();
        int visibleAdsCount = 0;
        for (Ad ad : this.favAds) {
            if (searchText != null && ad.getTitle().contains(searchText)) {
                visibleAdsCount++;
                adapter.add(ad);
            }
        }
        if (visibleAdsCount == 0) {
            adapter.add(new Empty());
        }
    }
}
