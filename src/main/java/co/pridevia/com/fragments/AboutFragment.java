/*
 * Fragment that shows the about page. On view creation it logs an analytics event in release
 * builds, shows the app version and requests a Page through the shared Volley queue, acting as
 * both the success and error listener. A response hides the progress bar and renders the page body
 * as HTML. An error swaps the progress bar for a retry layout whose button hides that layout,
 * shows progress again and repeats the request.
 */
package co.pridevia.com.fragments;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import co.pridevia.com.AdRequestFactory;
import co.pridevia.com.models.Page;
import co.pridevia.com.util.TextFormatter;
import co.pridevia.com.ui.ViewUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.pridevia.news.App;
import com.pridevia.news.BuildConfig;
import com.pridevia.news.R;
import com.pridevia.news.helpers.Analytics;
import com.mikepenz.iconics.IconicsDrawable;

public class AboutFragment extends MenuFragment implements Response.ErrorListener, Response.Listener<Page> {
    @Bind(R.id.text)
    public TextView text;
    @Bind(R.id.version)
    public TextView version;
    @Bind(R.id.detail_retry_layout)
    public View detail_retry_layout;
    @Bind(R.id.detail_retry)
    public FloatingActionButton detail_retry;
    @Bind(R.id.progressBar)
    public View progressBar;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (BuildConfig.BUILD_TYPE.equals("release")) {
            Analytics.logEvent("COM_ABOUT_FRAGMENT");
        }

        version.setText(String.format("نسخه : %s", TextFormatter.format(BuildConfig.VERSION_NAME)));

        detail_retry.setImageDrawable(new IconicsDrawable(getActivity(), "gmd-refresh").sizeDp(15).color(Color.WHITE)
                .paddingDp(2));
        detail_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hide(detail_retry_layout);
                ViewUtils.show(progressBar);
                loadPage();
            }
        });
        loadPage();
    }

    /**
     * Each call enqueues a fresh request; its result arrives through onResponse or
     * onErrorResponse.
     */
    final void loadPage() {
        App.getRequestQueue().add(AdRequestFactory.createPageRequest(this, this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }


    @Override public void onErrorResponse(VolleyError error) {
        ViewUtils.hide(progressBar);
        ViewUtils.show(detail_retry_layout);
    }

    @Override public void onResponse(Page response) {
        ViewUtils.hide(progressBar);
        // Html.fromHtml turns the body markup into styled text; the retry layout is left as it
        // was.
        text.setText(Html.fromHtml(response.getBody()));
    }
}
