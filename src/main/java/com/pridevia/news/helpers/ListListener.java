/*
 * Lets a shared helper such as ScrollHelper trigger paging on a list screen, and lets a screen
 * build a sibling list screen from a title.
 */
package com.pridevia.news.helpers;

import androidx.fragment.app.Fragment;

/** A paged list: asks for the next page, and makes a list of the same kind with another title. */
public interface ListListener {
    void loadMore();

    Fragment newFragment(String title);
}
