/*
 * Shows one Sort option as a row with text and a tinted icon. The row is grey when the option is
 * selected, and a tap is reported to the adapter. onViewInflated binds the three views after
 * item_sort is inflated, and bind fills them for each item.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.Sort;

import com.pridevia.news.R;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class SortView extends BindableFrameLayout<Sort> {
    @Bind(R.id.text) public TextView text;
    @Bind(R.id.icon) public IconicsImageView icon;
    @Bind(R.id.clickable) public View clickable;

    public SortView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sort;
    }

    @Override public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override public void bind(Sort data) {
        text.setText(data.getText());
        icon.setIcon(new IconicsDrawable(getContext(), data.getIcon()));
        // This tints the drawable set on the line above, so it has to come after setIcon.
        icon.getIcon().color(data.getIconColor());
        // Both branches set a colour because rows are reused. Without the else, a row that once
        // showed a selected option would stay grey.
        if (data.isSelected()) {
            clickable.setBackgroundColor(Color.LTGRAY);
        } else {
            // fully transparent white
            clickable.setBackgroundColor(0x00FFFFFF);

        }
        clickable.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // Passes action code 1 with this item to the adapter's listener. The view itself
                // changes no selection state.
                notifyItemAction(1);
            }
        });
    }
}
