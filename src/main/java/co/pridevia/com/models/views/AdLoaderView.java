package co.pridevia.com.models.views;

import android.content.Context;

import co.pridevia.com.models.AdLoader;

import com.pridevia.news.R;

import io.b.a.d.c_2;

/**
 * Loader row with no bound fields.
 */
public class AdLoaderView extends c_2<AdLoader> {
    public AdLoaderView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_loader;
    }

    @Override
    public void bind(AdLoader item) {
        // Fires item action 1 as soon as the row is bound, with no user input.
        notifyItemAction(1);
    }
}
