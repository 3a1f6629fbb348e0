package com.pridevia.news.views.table;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.helpers.PersianText;
import com.pridevia.news.models.table.Group;
import com.mikepenz.a.b.c_2;
import com.mikepenz.a.c.d_2;

/**
 * Header row for a table group. It shows only the group name.
 */
public class GroupItem extends c_2<Group, GroupItem, GroupItem.ViewHolder> {

    private static final d_2<? extends GroupItem.ViewHolder> FACTORY = new GroupItemFactory();

    public GroupItem(Group group) {
        super(group);
    }

    /**
     * Throws ClassCastException if group is not a Group.
     */
    public static GroupItem create(Object group) {
        return new GroupItem((Group)group);
    }

    @Override
    public int a() {
        return R.id.adapter_group_item;
    }

    @Override
    public int b() {
        return R.layout.item_group;
    }

    @Override
    public void a(final ViewHolder holder) {
        super.a(holder);

        // The name passes through PersianText.localize before it is displayed.
        holder.title.setText(PersianText.localize(k().getName()));
    }

    @Override
    public d_2<? extends GroupItem.ViewHolder> c() {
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
