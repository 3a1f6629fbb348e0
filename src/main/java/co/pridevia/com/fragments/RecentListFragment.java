/*
 * Lists the ads whose ids FavoritesManager stores, with a search box that filters by title and a
 * menu action that clears the history. When the view is created it sends one request for all
 * stored ids. The response is ordered by the stored ids and kept whole in allAds. Each change of
 * search text rebuilds the adapter from allAds. A failure shows a retry button that sends the
 * request again, and a confirmed delete clears the stored ids, allAds and the list together.
 */
package co.pridevia.com.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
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

import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.pridevia.news.App;
import com.pridevia.news.R;
import com.mikepenz.iconics.IconicsDrawable;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

public class RecentListFragment extends MenuFragment implements Response.ErrorListener, Response.Listener<AdList>, ViewEventListener {
    @Bind(R.id.list)
    public RecyclerView list;

    @Bind(R.id.progressBar)
    public View progressBar;

    public RecyclerAdapter adapter;

    @Bind(R.id.detail_retry_layout)
    public View detail_retry_layout;

    @Bind(R.id.detail_retry)
    public FloatingActionButton detail_retry;
    /**
     * The unfiltered ads from the last response, in stored id order. filterAds always rebuilds
     * from this, so the adapter can be refiltered without another request.
     */
    private ArrayList<Ad> allAds = new ArrayList<>();
    String query = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and neither search nor delete
        // appears.
        setHasOptionsMenu(true);
    }

    public static RecentListFragment newInstance() {
        return new RecentListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favlist;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IconicsDrawable retry = new IconicsDrawable(getActivity(), "gmd-refresh").sizeDp(15).color(Color.WHITE).paddingDp(2);
        detail_retry.setImageDrawable(retry);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setHasFixedSize(true);

        adapter = RecyclerAdapter
                .from(SmartAdapter.empty()
                        .map(Ad.class, AdView.class)
                        .map(Empty.class, EmptyView.class)
                        .listener(this)
                        .into(list));

        // Loading begins as soon as the view exists, with no wait for visibility.
        loadRecentAds();

        detail_retry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retry layout gives way to the progress bar before the request is sent again.
                ViewUtils.hide(detail_retry_layout);
                ViewUtils.show(progressBar);
                loadRecentAds();
            }
        });

    }

    /**
     * With no stored ids no request is sent, and the list gets a single Empty row instead.
     * Otherwise one request carries every id, with this fragment as both listener and error
     * listener.
     */
    final void loadRecentAds() {
        List<String> ids = FavoritesManager.getAdIds();
        if (ids != null && ids.size() > 0) {
            App.getRequestManager().add(AdRequestFactory.create(ids, this, this));
        } else {
            ViewUtils.hide(progressBar);
            adapter.addItem(new Empty());
        }
    }

    @Override
    public void onViewEvent(int actionId, Object item, int position, View view) {

        if (item instanceof Ad) {

            Ad ad = (Ad) item;

            Intent intent = new Intent(getActivity(), AdActivity.class);

            Bundle bundle = new Bundle();
            // Puts the ad under the same "item" key that onActivityResult reads back.
            bundle.putParcelable("item", ad);
            intent.putExtras(bundle);

            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_recent, menu);

        MenuItem item = menu.findItem(R.id.search);
        IconicsDrawable searchIcon = new IconicsDrawable(getActivity(), "gmd-search")
                .sizeDp(18)
                .color(Color.WHITE);
        item.setIcon(searchIcon);

        MenuItem delete = menu.findItem(R.id.delete);
        IconicsDrawable deleteIcon = new IconicsDrawable(getActivity(), "gmd-delete")
                .sizeDp(18)
                .color(Color.WHITE);
        delete.setIcon(deleteIcon);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                        // Submitting consumes the event without doing anything, because filtering
                        // has already run on each text change.
                        return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                        // Refilters on every keystroke. Clearing the box passes an empty string,
                        // which every title contains, so the full list comes back.
                        query = newText;
                        filterAds(query);
                        return false;
                }

            });
        searchView.setQueryHint("جستجو ...");
        // search_src_text is AppCompat's id for the text field inside SearchView, and the field is
        // looked up only to restyle it.
        EditText editText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        // 0xcc alpha is 204 of 255, a mostly opaque white.
        editText.setHintTextColor(0xccffffff);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            ConfirmDialog dialog = ConfirmDialog.newInstance("آیا با حذف تمامی آخرین مشاغل مشاهده شده موافق هستید ؟");
            dialog.setCancelable(false);
            // On confirmation the stored ids, the cached ads and the adapter are all cleared, so a
            // later search finds nothing and the list shows Empty.
            dialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FavoritesManager.clearAdIds();
                    allAds.clear();
                    adapter.clear();
                    adapter.addItem(new Empty());
                    Snackbar.make(list, "تاریخچه با موفقیت حذف گردید ...", Snackbar.LENGTH_LONG).show();
                }
            });
            dialog.setNegativeButton("خیر", null);
            dialog.show(getChildFragmentManager(), "");
        }
        // Returns the superclass result even for delete, so this method never reports the item as
        // handled by itself.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Ad ad = data.getExtras().getParcelable("item");
            if (ad != null) {
                if (adapter != null) {
                    adapter.updateItem(ad);
                }
                // Hands the same result data on to the host activity, so whatever started that
                // activity also sees the edited ad.
                getActivity().setResult(Activity.RESULT_OK, data);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set at attach time, when getActivity() already returns the host.
        getActivity().setTitle("نمونه - آخرین مشاغل مشاهده شده");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The list is left as it was. Only the retry button replaces the progress bar.
        ViewUtils.show(detail_retry_layout);
        ViewUtils.hide(progressBar);
    }

    @Override
    public void onResponse(AdList response) {
        ViewUtils.hide(progressBar);
        // a view made again loads the ads again, so the list starts over
        allAds.clear();

        // Add the returned ads in the order of the stored ids
        for (String id : FavoritesManager.getAdIds()) {
            for (Ad ad : response.items) {
                // Ad ids are trimmed before comparing, and the inner break keeps one match per
                // stored id. Trace: ids [b, a] with response [a, b] adds b then a. A stored id
                // with no returned ad is skipped.
                if (ad.getId().trim().equals(id)) {
                    allAds.add(ad);
                    adapter.addItem(ad);
                    break;
                }
            }
        }
        // Counted after the loop, so zero means no stored id matched any returned ad.
        if (adapter.getAdapter().getItemCount() == 0) {
            adapter.addItem(new Empty());
        }
    }


    /**
     * Rebuilds the adapter from allAds using a case-sensitive substring match on each title.
     * Clearing first also removes any Empty row. Example: the query "ab" keeps "cab" but not
     * "Cab".
     */
    private void filterAds(String query) {
        adapter.clear();
        int matchCount = 0;
        for (Ad ad : allAds) {
            if (query != null && ad.getTitle().contains(query)) {
                matchCount++;
                adapter.addItem(ad);
            }
        }
        // With no match, an Empty row stands in.
        if (matchCount == 0) {
            adapter.addItem(new Empty());
        }
    }
}
