/*
 * The AppBarLayout listener is only added in onAttachedToWindow, so setAppBarLayout must be called
 * before the view is attached to take effect.
 */
package com.pridevia.news.widgets;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import android.util.AttributeSet;

/**
 * Enables refreshing only while the attached AppBarLayout is fully expanded.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout implements AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appBarLayout;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppBarLayout(AppBarLayout appBar) {
        this.appBarLayout = appBar;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means fully expanded; any collapse, for example -40, disables refreshing
        // until the offset returns to 0.
        setEnabled(verticalOffset == 0);
    }
}
