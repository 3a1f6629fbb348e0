// Stand-in for FastAdapter 1.x (com.mikepenz:fastadapter), whose builds use the support
// RecyclerView only: the members the old Java code calls. The item adapter it wraps holds the rows.
package com.mikepenz.fastadapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.adapters.GenericItemAdapter;

public class FastAdapter<Item> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    GenericItemAdapter<?, ?> adapter;

    public void setAdapter(GenericItemAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public FastAdapter<Item> withSavedInstanceState(Bundle savedInstanceState) {
        return this;
    }

    public Bundle saveInstanceState(Bundle savedInstanceState) {
        return savedInstanceState;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
