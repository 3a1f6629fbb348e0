/*
 * Shows one SuggestionAd as a row with its title, and reports a tap on the clickable area to the
 * adapter as item action 1. item_suggestion_ad is inflated first, onViewInflated then binds the
 * views, and bind runs for each item.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.SuggestionAd;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class SuggestionAdView extends BindableFrameLayout<SuggestionAd> {
    @Bind(R.id.text) public TextView text;
    @Bind(R.id.clickable) public View clickable;

    public SuggestionAdView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggestion_ad;
    }

    @Override public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override public void bind(SuggestionAd data) {
        text.setText(data.getTitle());
        // The listener is replaced on every bind, so a reused row reports the item it now shows.
        clickable.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                notifyItemAction(1);
            }
        });
    }
}
