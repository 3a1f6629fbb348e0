// Stand-in for FastAdapter 1.x's GenericAbstractItem (see FastAdapter.java): a row bound to one
// model, with its view type, layout and view holder factory.
package com.mikepenz.fastadapter.items;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public abstract class GenericAbstractItem<Model, Item extends GenericAbstractItem<?, ?, ?>, VH extends RecyclerView.ViewHolder> {
    private Model model;

    public GenericAbstractItem(Model model) {
        this.model = model;
    }

    public Model getModel() {
        return model;
    }

    public abstract int getType();

    public abstract int getLayoutRes();

    public void bindView(VH holder) {
    }

    public abstract ViewHolderFactory<? extends VH> getFactory();
}
