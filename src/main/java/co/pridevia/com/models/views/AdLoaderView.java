/*
 * Row for an AdLoader item that shows a fixed layout. Binding alone, with no tap, sends item
 * action 1 to the adapter's listener each time the row is bound.
 */
package co.pridevia.com.models.views;

import android.content.Context;

import co.pridevia.com.models.AdLoader;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class AdLoaderView extends BindableFrameLayout<AdLoader> {
    public AdLoaderView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_loader;
    }

    @Override
    public void bind(AdLoader item) {
        notifyItemAction(1);
    }
}
