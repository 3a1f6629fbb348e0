/*
 * Wraps a SmartAdapters RecyclerMultiAdapter and hands it a list that this class also reads, so
 * updateItem can find rows by position. add, removeItem and clear delegate to the library's item
 * methods, and addItem and from are aliases.
 */
package co.pridevia.com.ui;

import java.util.ArrayList;
import java.util.List;

import co.pridevia.com.models.Ad;

import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;

/**
 * The rows of a SmartAdapters list: add appends one item or a list and redraws.
 */
public class RecyclerAdapter {
    private final RecyclerMultiAdapter adapter;
    // The adapter's own rows: setItems makes it work on this list.
    private final List<Object> items = new ArrayList<>();

    private RecyclerAdapter(RecyclerMultiAdapter adapter) {
        this.adapter = adapter;
        adapter.setItems(items);
    }

    public static RecyclerAdapter create(RecyclerMultiAdapter adapter) {
        return new RecyclerAdapter(adapter);
    }

    public static RecyclerAdapter from(RecyclerMultiAdapter adapter) {
        return create(adapter);
    }

    public void add(Object item) {
        adapter.addItem(item);
    }

    public void add(List<?> items) {
        adapter.addItems(items);
    }

    public void addItem(Object item) {
        add(item);
    }

    public void removeItem(Object item) {
        adapter.delItem(item);
    }

    /**
     * Puts the ad in place of the row of the ad with its id.
     */
    public void updateItem(Ad ad) {
        // Every row holding an Ad with the same id is replaced and redrawn, not only the first;
        // rows of other types are skipped.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Ad && ((Ad) items.get(i)).getId().equals(ad.getId())) {
                items.set(i, ad);
                // Only the changed position is redrawn, not the whole list.
                adapter.notifyItemChanged(i);
            }
        }
    }

    public void clear() {
        adapter.clearItems();
    }

    public RecyclerMultiAdapter getAdapter() {
        return adapter;
    }
}
