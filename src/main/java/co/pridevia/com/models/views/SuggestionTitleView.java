/*
 * Shows one SuggestionTitle as a plain text row with no click handling. item_suggestion_title is
 * inflated, onViewInflated binds text, and bind writes the item's text into it.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.SuggestionTitle;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class SuggestionTitleView extends BindableFrameLayout<SuggestionTitle> {

    @Bind(R.id.text) public TextView text;

    public SuggestionTitleView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggestion_title;
    }

    @Override public void onViewInflated() {
        super.onViewInflated();
        // This must run after inflation and before bind, or text stays null.
        ButterKnife.bind(this);
    }

    @Override public void bind(SuggestionTitle data) {
        text.setText(data.getText());
    }
}
