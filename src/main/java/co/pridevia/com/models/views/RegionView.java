/*
 * Renders a Region as a row with a colored Iconics icon, its name and a highlight when selected;
 * tapping the row reports item action 1 through notifyItemAction.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.Region;

import com.pridevia.news.R;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class RegionView extends BindableFrameLayout<Region> {

    @Bind(R.id.icon)
    public IconicsImageView icon;
    @Bind(R.id.name)
    public TextView name;
    @Bind(R.id.clickable)
    public View clickable;

    public RegionView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_region;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Region region) {
        icon.setIcon(new IconicsDrawable(getContext(), region.getIcon()));
        // The color is applied to the drawable just set, so this must come after setIcon.
        icon.getIcon().color(region.getColor());
        name.setText(region.getName());
        // Setting a color in both cases clears a reused row's old highlight; 0x00FFFFFF is fully
        // transparent.
        if (region.isSelected())
            clickable.setBackgroundColor(Color.LTGRAY);
        else
            clickable.setBackgroundColor(0x00FFFFFF);
        // A fresh listener is set on every bind.
        clickable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1);
            }
        });
    }
}
