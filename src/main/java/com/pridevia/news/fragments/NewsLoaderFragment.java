/*
 * A placeholder that shows a loading frame, or a retry layout when created with isError set.
 * newInstance stores the flag in the arguments, and onCreate reads it. The retry button hides the
 * layout and asks the hosting DetailActivity to load more. getLayoutId gives BaseLayoutFragment
 * the layout to use.
 */
package com.pridevia.news.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import androidx.core.content.ContextCompat;

import butterknife.Bind;

import com.pridevia.news.R;
import com.pridevia.news.activities.DetailActivity;
import com.pridevia.news.fragments.base.BaseLayoutFragment;
import com.pridevia.news.helpers.ViewUtils;

public class NewsLoaderFragment extends BaseLayoutFragment {

    /**
     * Stays false when the arguments are missing, and newDefaultInstance passes false as well.
     */
    private boolean isError = false;

    @Bind(R.id.loading_frame)
    public View loadingFrame;

    @Bind(R.id.retry_layout)
    public View retryLayout;

    @Bind(R.id.retryButton)
    public View retryButton;

    public static NewsLoaderFragment newDefaultInstance() {
        return newInstance(false);
    }

    public static NewsLoaderFragment newInstance(boolean isError) {
        Bundle args = new Bundle();
        args.putBoolean("isError", isError);
        NewsLoaderFragment fragment = new NewsLoaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_loader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isError = getArguments().getBoolean("isError", false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // MULTIPLY tints the frame's existing background with colorPrimary. The background must
        // not be null here.
        loadingFrame.getBackground().setColorFilter(ContextCompat.getColor(getActivity(),
                R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        // This only makes the layout visible. With isError false, the layout keeps its default
        // visibility.
        if (isError) {
            retryLayout.setVisibility(View.VISIBLE);
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry layout is hidden before loadMore runs. The cast requires
                // DetailActivity as the host.
                ViewUtils.hide(retryLayout);
                ((DetailActivity) getActivity()).loadMore();
            }
        });
    }

    public boolean isError() {
        return isError;
    }
}
