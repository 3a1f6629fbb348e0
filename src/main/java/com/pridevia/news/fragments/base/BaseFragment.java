/*
 * Defaults every page inherits: colours from ColorCategory.CATEGORY2, screen logging under the
 * runtime class's simple name, and no search handling.
 */
package com.pridevia.news.fragments.base;

import com.pridevia.news.helpers.Analytics;
import com.pridevia.news.theme.ColorCategory;

/** A tab page: its colours, its screen tracking and the search query typed in its host. */
public abstract class BaseFragment extends BaseLayoutFragment {

    /** What a page tells its host about a search; pages that filter in place return null. */
    public static class QueryResult {
    }

    public int getPrimaryColor() {
        return ColorCategory.CATEGORY2.getPrimaryColor();
    }

    public int getAccentColor() {
        return ColorCategory.CATEGORY2.getAccentColor();
    }

    public int getSecondaryColor() {
        return ColorCategory.CATEGORY2.getSecondary();
    }

    public void trackScreen() {
        // getClass gives the subclass, so each page logs under its own name, such as
        // CategoryFragment.
        Analytics.logScreen(getClass().getSimpleName());
    }

    public QueryResult onSearchQuery(String query) {
        return null;
    }
}
