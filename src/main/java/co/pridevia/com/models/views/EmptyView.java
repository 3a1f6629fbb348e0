/*
 * Placeholder row for Empty items. It only inflates its fixed layout, and bind sets nothing, so it
 * needs no ButterKnife binding.
 */
package co.pridevia.com.models.views;

import android.content.Context;

import co.pridevia.com.models.Empty;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class EmptyView  extends BindableFrameLayout<Empty> {
    public EmptyView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_empty_com;
    }

    @Override
    public void bind(Empty item) {

    }
}
