/*
 * Draws one Category as a row with a tinted icon badge, a glyph icon, the category name, and a
 * grey background when the item is selected. bind fills every part from the item. On a tap it
 * sends item action 1 to the adapter's listener rather than acting itself.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.Category;

import com.pridevia.news.App;
import com.pridevia.news.R;
import com.github.johnkil.print.PrintView;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class CategoryView extends BindableFrameLayout<Category> {
    @Bind(R.id.title)
    public TextView title;
    @Bind(R.id.icon)
    public PrintView icon;
    @Bind(R.id.clickable)
    public View clickable;
    @Bind(R.id.icon_layout)
    public FrameLayout icon_layout;
    @Bind(R.id.left_icon)
    public ImageView left_icon;

    public CategoryView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_com;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Category item) {
        final Drawable layout = ContextCompat.getDrawable(App.getContext(), R.drawable.category_item_background);
        // SRC_ATOP paints the category colour only over the background's drawn pixels, so its
        // shape is kept. Color.parseColor throws IllegalArgumentException for a colour string it
        // cannot read.
        layout.setColorFilter(Color.parseColor(item.getColor()), PorterDuff.Mode.SRC_ATOP);
        // setBackground exists only from Jelly Bean onward, so older releases fall back to
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) icon_layout.setBackgroundDrawable(layout);
        else icon_layout.setBackground(layout);

        title.setText(item.getName());
        title.setSelected(true);
        // The icon string is read as hexadecimal, so "e001" becomes code 57345.
        icon.setIconCode(Integer.parseInt(item.getIcon(), 16));
        left_icon.setVisibility(View.GONE);
        // A selected row turns light grey. Otherwise a colour with zero alpha makes the row
        // transparent, which also clears the grey from a reused row.
        if(item.isSelected())
            clickable.setBackgroundColor(Color.LTGRAY);
        else
            clickable.setBackgroundColor(0x00FFFFFF);
        clickable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1);
            }
        });
    }
}
