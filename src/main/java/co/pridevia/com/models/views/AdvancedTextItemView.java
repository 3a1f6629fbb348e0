/*
 * Shows one AdvancedTextItem as a text view styled from the item: its text, equal padding on all
 * four sides, its text colour and, when given, its text size in sp.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.AdvancedTextItem;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class AdvancedTextItemView extends BindableFrameLayout<AdvancedTextItem> {

    @Bind(R.id.text)
    public TextView text;

    public AdvancedTextItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.advanced_text_item;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(AdvancedTextItem item) {
        text.setText(item.getText());

        // padding is given in dp; convert it to pixels
        int padding = item.getPadding();
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 5 dp at density 1.5
        // gives 7.5 + 0.5 = 8 px, where plain truncation would give 7.
        padding = (int) (padding * scale + 0.5f);
        text.setPadding(padding, padding, padding, padding);

        text.setTextColor(item.getColor());
        // A size of zero or below keeps the text size from the layout.
        if(item.getSize() > 0){
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getSize());
        }
    }
}
