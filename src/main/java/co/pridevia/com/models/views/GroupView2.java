/*
 * Renders one Group as a list row with the same steps as GroupView, but inflates item_group_com2.
 * After inflation onViewInflated fills the fields; bind then tints the icon background, sets name,
 * glyph, side marker and highlight, and makes a tap on the clickable area report item action 1
 * through notifyItemAction.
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

import co.pridevia.com.models.Group;

import com.pridevia.news.App;
import com.pridevia.news.R;
import com.github.johnkil.print.PrintView;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class GroupView2 extends BindableFrameLayout<Group> {

    @Bind(R.id.icon_layout)
    public FrameLayout icon_layout;
    @Bind(R.id.title)
    public TextView title;
    @Bind(R.id.icon)
    public PrintView icon;
    @Bind(R.id.clickable)
    public View clickable;
    @Bind(R.id.left_icon)
    public ImageView left_icon;


    public GroupView2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_com2;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // bind uses every field set here, and this lookup needs the layout that
        // super.onViewInflated has inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Group group) {
        // Tint the icon background with the group's color
        Drawable drawable = ContextCompat.getDrawable(App.getContext(), R.drawable.category_item_background);
        // SRC_ATOP paints the group color over the drawable's opaque pixels, keeping its shape;
        // parseColor throws for text it cannot parse.
        drawable.setColorFilter(Color.parseColor(group.getColor()), PorterDuff.Mode.SRC_ATOP);
        // setBackground was added in API 16 (JELLY_BEAN); below that only setBackgroundDrawable
        // exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            icon_layout.setBackgroundDrawable(drawable);
        } else {
            icon_layout.setBackground(drawable);
        }
        title.setText(group.getName());
        title.setSelected(true);
        // The icon is given as a hexadecimal code point
        icon.setIconCode(Integer.parseInt(group.getIcon(), 16));
        // A group with categories shows the marker and one with none hides it; an id of "-1" then
        // hides it either way.
        if (group.getCategories().size() > 0)
            left_icon.setVisibility(View.VISIBLE);
        else
            left_icon.setVisibility(View.GONE);

        if (group.getId().equals("-1"))
            left_icon.setVisibility(View.GONE);

        if (group.isSelected())
            clickable.setBackgroundColor(Color.LTGRAY);
        else
            clickable.setBackgroundColor(0x00FFFFFF);
        // Each bind installs a fresh listener, replacing the one from the view's previous item.
        clickable.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                notifyItemAction(1);
            }
        });
    }
}
