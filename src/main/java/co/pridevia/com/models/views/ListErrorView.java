/*
 * Shows the item_list_error row for a ListError and turns a tap on its retry view into item action
 * 1 for the adapter's listener.
 */
package co.pridevia.com.models.views;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pridevia.com.models.ListError;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class ListErrorView extends BindableFrameLayout<ListError> {

    public ListErrorView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_error;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // Needed for the @OnClick wiring; without it retry taps do nothing.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(ListError listError) {
    }

    @OnClick(R.id.retry)
    public void onRetryClicked() {
        notifyItemAction(1);
    }
}
