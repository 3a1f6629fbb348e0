/*
 * Builds the settings list from four fixed text-size rows followed by the cached regions, and
 * turns taps on those rows into saved preferences. onViewCreated wires the adapter and shows what
 * is already cached. It asks the server for regions only when the cache is empty, and onResponse
 * stores them in App and rebuilds the list. showOptions is the one place rows are built, so every
 * rebuild reads the saved region again to mark it. The exit row sits outside the list in its own
 * container.
 */
package co.pridevia.com.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import co.pridevia.com.AdRequestFactory;
import co.pridevia.com.activities.NavActivity;
import co.pridevia.com.data.FavoritesManager;
import co.pridevia.com.models.Exit;
import co.pridevia.com.models.Font;
import co.pridevia.com.models.Region;
import co.pridevia.com.models.Regions;
import co.pridevia.com.models.views.ExitView;
import co.pridevia.com.models.views.FontView;
import co.pridevia.com.models.views.RegionView;
import co.pridevia.com.ui.RecyclerAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridevia.news.App;
import com.pridevia.news.R;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

/**
 * The ads screens' settings: the text size (each size shown in that size), the region of the
 * lists, and exit.
 */
public class OptionsFragment extends MenuFragment implements ViewEventListener, Response.Listener<Regions>, Response.ErrorListener {
    @Bind(R.id.list)
    public RecyclerView list;
    @Bind(R.id.exit)
    public FrameLayout exit;
    private RecyclerAdapter adapter;

    public static OptionsFragment newInstance() {
        return new OptionsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_options;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("تنظیمات");
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Font rows are drawn by FontView and Region rows by RegionView; listener(this) sends
        // their view events to onViewEvent.
        adapter = RecyclerAdapter.create(SmartAdapter.empty()
                .map(Font.class, FontView.class)
                .map(Region.class, RegionView.class)
                .listener(this)
                .into(list));
        showOptions();
        // Regions stay cached in App, so reopening the screen shows them at once without a new
        // request.
        if (App.getInstance().getRegions().size() == 0)
            App.getRequestQueue().add(AdRequestFactory.createRegionsRequest(this, this));

        ExitView exitView = new ExitView(getActivity());
        exitView.bind(new Exit("خروج", "gmd-exit-to-app", Color.GRAY));
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the ones below it in the same task.
                getActivity().finishAffinity();
            }
        });
        exit.addView(exitView);
    }

    private void showOptions() {
        // Clearing first lets this run again after a region change or a late response without
        // duplicating rows.
        adapter.clear();
        // The four sizes pass -2, 0, 2 and 4 as their last value; a tap saves what
        // getExtraFontSize returns.
        adapter.add(new Font("متن کوچک", "", -2));
        adapter.add(new Font("متن معمولی", "", 0));
        adapter.add(new Font("متن بزرگ", "", 2));
        adapter.add(new Font("متن خیلی بزرگ", "", 4));
        for (Region region : App.getInstance().getRegions()) {
            // Every region is marked by comparing it with the saved id, which also clears the mark
            // left from an earlier choice.
            region.setSelected(region.getId().equals(FavoritesManager.getRegion()));
            adapter.add(region);
        }
    }

    @Override
    public void onViewEvent(int actionId, Object item, int position, View view) {
        // actionId is ignored, so any event from a row counts as choosing it; the cast needs the
        // host activity to be a NavActivity.
        if (item instanceof Font) {
            FavoritesManager.setExtraTextSize(((Font) item).getExtraFontSize());
            ((NavActivity) getActivity()).showSnackbar("اندازه متن ذخیره شد");
        } else if (item instanceof Region) {
            FavoritesManager.setRegion(((Region) item).getId());
            showOptions();
        }
    }

    @Override
    public void onResponse(Regions response) {
        App.getInstance().setRegions(response.getRegions());
        // The response can arrive before the view is built or after it is gone; the regions are
        // stored either way, but only an existing list is refreshed.
        if (adapter != null && list != null)
            showOptions();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
