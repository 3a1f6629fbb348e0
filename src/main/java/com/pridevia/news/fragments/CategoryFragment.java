/*
 * Builds a category page from three string arguments and answers the base class's category and
 * section lookups from them.
 */
package com.pridevia.news.fragments;

import android.os.Bundle;

import com.pridevia.news.fragments.base.CategoryFragmentBase;

/** The news list of one section and category, named by its arguments. */
public class CategoryFragment extends CategoryFragmentBase {

    /**
     * The keys stored here must match the ones the getters read back.
     */
    public static CategoryFragment newInstance(String title, String section, String category) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("section", section);
        args.putString("category", category);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getCategoryName() {
        // getArguments is null for an instance not made by newInstance, and then this call throws.
        return getArguments().getString("category");
    }

    @Override
    public String getSectionName() {
        return getArguments().getString("section");
    }
}
