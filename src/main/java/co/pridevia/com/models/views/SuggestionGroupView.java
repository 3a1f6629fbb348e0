/*
 * Shows one SuggestionGroup as a row with its text, and sends item action 1 to the adapter when
 * the clickable area is tapped. item_suggestion_group is inflated, onViewInflated binds text and
 * clickable, and bind fills them for each item.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.SuggestionGroup;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class SuggestionGroupView extends BindableFrameLayout<SuggestionGroup> {

    @Bind(R.id.text) public TextView text;
    @Bind(R.id.clickable) public View clickable;

    public SuggestionGroupView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggestion_group;
    }

    @Override public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override public void bind(SuggestionGroup data) {
        text.setText(data.getText());
        // Setting the listener on each bind ties the tap to the group this reused row currently
        // shows.
        clickable.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                notifyItemAction(1);
            }
        });
    }
}
