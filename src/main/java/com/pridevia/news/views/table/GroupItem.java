/*
 * Shows a table Group as a row from item_group whose only content is the group's name in a
 * TextView. The item has no click handling and nothing besides its model. Holders come from a
 * shared static GroupItemFactory, and ButterKnife finds the title view once when each holder is
 * built.
 */
package com.pridevia.news.views.table;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.helpers.PersianText;
import com.pridevia.news.models.table.Group;
import com.mikepenz.fastadapter.items.GenericAbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class GroupItem extends GenericAbstractItem<Group, GroupItem, GroupItem.ViewHolder> {

    private static final ViewHolderFactory<? extends GroupItem.ViewHolder> FACTORY = new GroupItemFactory();

    public GroupItem(Group group) {
        super(group);
    }

    /**
     * The cast is unchecked, so anything other than a Group throws ClassCastException.
     */
    public static GroupItem create(Object group) {
        return new GroupItem((Group)group);
    }

    @Override
    public int getType() {
        // The adapter uses this id as the view type, so group rows only share holders with other
        // GroupItems.
        return R.id.adapter_group_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_group;
    }

    @Override
    public void bindView(final ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);

        // The name passes through PersianText.toPersian before it is displayed.
        holder.title.setText(PersianText.toPersian(getModel().getName()));
    }

    @Override
    public ViewHolderFactory<? extends GroupItem.ViewHolder> getFactory() {
        return FACTORY;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        @Bind(R.id.title)
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

}
