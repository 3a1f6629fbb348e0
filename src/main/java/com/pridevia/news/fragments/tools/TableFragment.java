/*
 * Shows football league tables in a list. When the view is created it requests table 1 and fills
 * the list with the leagues it returns. Choosing a league requests that league's table and
 * replaces the list with its groups, each followed by its teams. The fragment is both the success
 * and the error listener of every request, and the leagues field decides which view a response
 * gets: null means the leagues list, anything else means groups. Back, from the key listener or
 * the home menu item, either restores the cached leagues or leaves the screen, depending on
 * inGroupView.
 */
package com.pridevia.news.fragments.tools;

import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridevia.news.R;
import com.pridevia.news.RequestManager;
import com.pridevia.news.fragments.base.BaseFragment2;
import com.pridevia.news.helpers.ViewUtils;
import com.pridevia.news.models.table.Group;
import com.pridevia.news.models.table.League;
import com.pridevia.news.models.table.Table;
import com.pridevia.news.models.table.Team;
import com.pridevia.news.theme.ColorCategory;
import com.pridevia.news.views.table.LeagueSelectListener;

import java.util.ArrayList;

public class TableFragment extends BaseFragment2 implements Response.ErrorListener, Response.Listener<Table>, LeagueSelectListener {

    //region Bind Properties
    @Bind(R.id.list)
    public RecyclerView list;

    @Bind(R.id.loading_layout)
    public View loadingLayout;

    @Bind(R.id.loading_frame)
    public View loadingFrame;

    @Bind(R.id.retry_layout)
    public View retryLayout;

    @Bind(R.id.retryButton)
    public View retryButton;
    //endregion

    private com.mikepenz.fastadapter.adapters.GenericItemAdapter adapter;
    /**
     * True while the list shows one league's groups and teams; handleBack reads it to choose
     * between restoring the leagues and leaving.
     */
    private boolean inGroupView = false;

    /**
     * Cached from the first successful response after the view is created. Once set, every later
     * response is rendered as groups and teams.
     */
    private ArrayList<League> leagues;

    /**
     * Holds the latest request handed to the queue; each new request overwrites it.
     */
    Request pendingRequest = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        com.mikepenz.fastadapter.FastAdapter fastAdapter = new com.mikepenz.fastadapter.FastAdapter();
        // The item adapter wraps a new FastAdapter, and onViewCreated gives the item adapter
        // itself to the list.
        adapter = new com.mikepenz.fastadapter.adapters.GenericItemAdapter<>(new TableItemMapper(this));
        adapter.wrap(fastAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view takes focus, including in touch mode, so the key listener attached below
        // receives key presses.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new TableBackKeyListener(this));

        list.setItemAnimator(new DefaultItemAnimator());
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        // Multiplies the loading frame's background by the category's primary colour to tint it.
        loadingFrame.getBackground().setColorFilter(ColorCategory.CATEGORY3.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);

        retryButton.setOnClickListener(new TableRetryClickListener(this));

        getActivity().setTitle("جدول لیگ های معتبر فوتبال");

        // A recreated view asks for the leagues again, so their answer must fill the league list.
        leagues = null;
        // Because leagues was just cleared, onResponse renders the answer to this request as the
        // leagues list.
        pendingRequest = RequestManager.tableRequest(1, this, this);
        RequestManager.getInstance().add(pendingRequest);
    }

    /**
     * In the group view, the list is rebuilt from the cached leagues and the main title comes back
     * without a new request. Otherwise the activity's own back handling runs.
     */
    final void handleBack() {
        if (inGroupView) {
            adapter.clear();
            adapter.addModel(leagues);
            inGroupView = false;
            getActivity().setTitle("جدول لیگ های معتبر فوتبال");
        } else
            getActivity().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            handleBack();
        // The super call runs even after home was handled here, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_table;
    }

    public static TableFragment newInstance() {
        return new TableFragment();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // On failure only the retry layout is shown; the loading layout is left as it was.
        ViewUtils.show(retryLayout);
    }

    @Override
    public void onResponse(Table table) {
        ViewUtils.hide(loadingLayout);

        // The order of responses picks the branch, not their content. The first response after the
        // view is created finds leagues null and shows leagues. A later response, for example one
        // for a chosen league, finds leagues set and shows groups.
        if (leagues == null) {
            inGroupView = false;
            leagues = table.getLeagues();
            adapter.clear();
            adapter.addModel(table.getLeagues());
        } else {
            inGroupView = true;
            adapter.clear();
            // Each group row comes before its team rows, so the list is flat: group, its teams,
            // the next group and so on.
            for (Group group : table.getGroups()) {
                adapter.addModel(group);
                for (Team team : group.getTeams())
                    adapter.addModel(team);
            }
        }
    }

    @Override
    public void onLeagueSelected(League league) {
        // The loading layout is shown again until onResponse hides it, and the title becomes the
        // table prefix followed by the league's name.
        ViewUtils.show(loadingLayout);
        getActivity().setTitle("جدول " + league.getName());
        pendingRequest = RequestManager.tableRequest(league.getId(), this, this);
        RequestManager.getInstance().add(pendingRequest);
    }
}
