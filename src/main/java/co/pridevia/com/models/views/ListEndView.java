/*
 * Shows the fixed item_list_end layout for a ListEnd item; bind has no data to apply, and no child
 * views are looked up.
 */
package co.pridevia.com.models.views;

import android.content.Context;

import co.pridevia.com.models.ListEnd;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class ListEndView extends BindableFrameLayout<ListEnd> {

    public ListEndView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_end;
    }

    @Override
    public void bind(ListEnd listEnd) {
    }
}
