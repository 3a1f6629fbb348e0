/*
 * Shows one Font as a row whose name is drawn in that font itself. A tap is passed on to the
 * adapter's listener as item action 1.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.Font;
import co.pridevia.com.widgets.BartarTextView;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class FontView extends BindableFrameLayout<Font> {
    @Bind(R.id.name)
    public BartarTextView name;
    @Bind(R.id.clickable)
    public FrameLayout clickable;

    public FontView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_font;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Font item) {
        // An empty typeface name keeps the current typeface. Otherwise the asset path is "fonts/"
        // plus the name, so "a.ttf" loads fonts/a.ttf, and a null result from TypefaceUtils.load
        // also leaves the typeface unchanged.
        if(!item.getTypeface().equals("")) {
            Typeface tf = TypefaceUtils.load(getContext().getAssets(), "fonts/" + item.getTypeface());
            if (tf != null)
                name.setTypeface(tf);
        }
        name.setText(item.getName());
        // Selecting the view lets a marquee ellipsize scroll, if the layout sets one.
        name.setSelected(true);
        name.setTempExtra(item.getExtraFontSize());
        clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1);
            }
        });
    }
}
