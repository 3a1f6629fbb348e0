/*
 * Describes one dashboard entry as a title, an icon resource id and a click listener. The
 * constructor is private, so instances come from newItem and are filled through chained with*
 * calls, each returning the same object; unset fields stay null or zero.
 */
package com.pridevia.news.models;

import android.view.View;

public class DashboardLink {
    public static DashboardLink newItem() {
        return new DashboardLink();
    }

    private String title;
    private int icon;
    private View.OnClickListener listener;

    private DashboardLink() {
        super();
    }

    public DashboardLink withTitle(String title) {
        this.title = title;
        return this;
    }

    public DashboardLink withIcon(int iconId) {
        this.icon = iconId;
        return this;
    }

    public DashboardLink withListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public int getIcon() {
        return this.icon;
    }

    public View.OnClickListener getListener() {
        return this.listener;
    }
}
