package com.pridevia.news.fragments.base;

/**
 * A tab page of the old main screen: its layout, its colours, its screen tracking and the search
 * typed on that page.
 */
public abstract class BaseFragment extends BaseLayoutFragment {

    /** What a page gives back for a search; null when the page handles the search itself. */
    public static class QueryResult {
    }

    public int getPrimaryColor() {
        return 0;
    }

    public int getAccentColor() {
        return 0;
    }

    public int getSecondaryColor() {
        return 0;
    }

    public void trackScreen() {
    }

    public QueryResult onSearchQuery(String query) {
        return null;
    }
}
