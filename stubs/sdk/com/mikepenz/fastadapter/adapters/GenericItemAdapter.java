// Stand-in for FastAdapter 1.x's GenericItemAdapter (see FastAdapter.java): keeps the models and
// the rows its Function makes of them, and serves as the RecyclerView's adapter.
package com.mikepenz.fastadapter.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.GenericAbstractItem;
import com.mikepenz.fastadapter.utils.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenericItemAdapter<Model, Item extends GenericAbstractItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Function<Model, Item> itemFactory;
    private final List<Item> items = new ArrayList<>();

    public GenericItemAdapter(Function<Model, Item> itemFactory) {
        this.itemFactory = itemFactory;
    }

    public FastAdapter wrap(FastAdapter fastAdapter) {
        fastAdapter.setAdapter(this);
        return fastAdapter;
    }

    @SafeVarargs
    public final GenericItemAdapter<Model, Item> addModel(Model... models) {
        return addModel(Arrays.asList(models));
    }

    public GenericItemAdapter<Model, Item> addModel(List<Model> models) {
        int start = items.size();
        for (Model model : models) {
            items.add(itemFactory.apply(model));
        }
        notifyItemRangeInserted(start, models.size());
        return this;
    }

    public List<Model> getModels() {
        List<Model> models = new ArrayList<>();
        for (Item item : items) {
            models.add((Model) item.getModel());
        }
        return models;
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeRange(int position, int itemCount) {
        items.subList(position, position + itemCount).clear();
        notifyItemRangeRemoved(position, itemCount);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public int getAdapterItemCount() {
        return items.size();
    }

    public Item getAdapterItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Item item : items) {
            if (item.getType() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(), parent, false);
                return (RecyclerView.ViewHolder) item.getFactory().create(view);
            }
        }
        throw new IllegalStateException("no item of type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindView(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
