/*
 * Shows a web page in a WebView. newInstance stores a url and a title in the arguments, and
 * onCreate reads them back. onViewCreated then sets the title, enables JavaScript, attaches a
 * client and loads the url. The client and the retry click listener each receive this fragment.
 */
package com.pridevia.news.fragments.tools;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.pridevia.news.R;
import com.pridevia.news.fragments.base.BaseFragment2;
import com.pridevia.news.theme.ColorCategory;

public class WebFragment extends BaseFragment2 {

    //region Bind Properties
    @Bind(R.id.webview)
    public WebView webView;

    @Bind(R.id.loading_layout)
    public View loadingLayout;

    @Bind(R.id.loading_frame)
    public View loadingFrame;

    @Bind(R.id.retry_layout)
    public View retryLayout;

    @Bind(R.id.retryButton)
    public View retryButton;
    //endregion

    String url = "";
    private String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Arguments must have been set, as newInstance does; a fragment built without them has
        // none, and getString is then called on null.
        url = getArguments().getString("url");
        title = getArguments().getString("title");
    }

    public static WebFragment newInstance(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);

        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingFrame.getBackground().setColorFilter(ColorCategory.CATEGORY2.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);

        getActivity().setTitle(title);
        // JavaScript and the client are set before loadUrl, so the first page already runs with
        // them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebFragmentClient(this));
        webView.loadUrl(url);
        retryButton.setOnClickListener(new WebRetryClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; it goes back through the activity before the super
        // call runs.
        if (item.getItemId() == android.R.id.home)
            getActivity().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }
}
