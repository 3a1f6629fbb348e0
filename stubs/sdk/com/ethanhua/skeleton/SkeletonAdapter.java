/*
 * Stand-in for the skeleton-screen library com.ethanhua.skeleton, which is not served here. Only
 * what the app calls: Skeleton.bind(recyclerView)...show() swaps the list's adapter for one that
 * shows `count` placeholder rows of the `load` layout; hide() puts the real adapter back.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Shows `count` rows of the placeholder layout; MainFragment tests for it with `is SkeletonAdapter`. */
public class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutRes;
    private final int count;

    SkeletonAdapter(@LayoutRes int layoutRes, int count) {
        this.layoutRes = layoutRes;
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /**
     * Left empty: the skeleton library starts each placeholder row's shimmer animation here when
     * shimmer is on, which is its default, while this stub leaves the row exactly as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
