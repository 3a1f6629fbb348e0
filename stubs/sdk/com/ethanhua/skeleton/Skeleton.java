/*
 * Stand-in for the skeleton-screen library com.ethanhua.skeleton, which is not served here. Only
 * what the app calls: Skeleton.bind(recyclerView)...show() swaps the list's adapter for one that
 * shows `count` placeholder rows of the `load` layout; hide() puts the real adapter back.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public final class Skeleton {
    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
