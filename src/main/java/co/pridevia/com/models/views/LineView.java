/*
 * Draws a Line item as a view whose height, padding and color come from the item, with sizes given
 * in dp and converted to pixels.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.Line;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class LineView extends BindableFrameLayout<Line> {

    @Bind(R.id.line_layout)
    public LinearLayout lineLayout;
    @Bind(R.id.line)
    public View line;

    public LineView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_line;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Line line) {
        // Convert dp values to pixels
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5 px, while 2 dp gives 3.5, truncated to 3 px.
        int pixels = (int) (line.getHeight() * scale + 0.5f);
        // Padding is only changed when positive; otherwise the layout's current padding is left as
        // is.
        if (line.getPadding() > 0) {
            int padding = (int) (line.getPadding() * scale + 0.5f);
            lineLayout.setPadding(padding, padding, padding, padding);
        }
        // A color of 0 keeps the layout's color; the parameter shadows the field, hence this.line.
        if (line.getColor() != 0)
            this.line.setBackgroundColor(line.getColor());
        this.line.getLayoutParams().height = pixels;
    }
}
