package co.pridevia.com.ui;

import java.util.List;

import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;

/**
 * The rows of a SmartAdapters list: add appends one item or a list and redraws.
 */
public class RecyclerAdapter {
    private final RecyclerMultiAdapter adapter;

    private RecyclerAdapter(RecyclerMultiAdapter adapter) {
        this.adapter = adapter;
    }

    public static RecyclerAdapter create(RecyclerMultiAdapter adapter) {
        return new RecyclerAdapter(adapter);
    }

    public void add(Object item) {
        adapter.addItem(item);
    }

    public void add(List<?> items) {
        adapter.addItems(items);
    }

    public RecyclerMultiAdapter getAdapter() {
        return adapter;
    }
}
