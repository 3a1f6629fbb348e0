/*
 * Text view whose size is set again each time it is attached to a window. The size is a base value
 * in sp plus an extra amount. The base comes from android:textSize or defaults to 13. The extra
 * comes from FavoritesManager.getExtraTextSize(), unless setTempExtra has given this view its own
 * value, which then takes precedence.
 */
package co.pridevia.com.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import co.pridevia.com.utils.DisplayUtils;
import co.pridevia.com.data.FavoritesManager;

public class BartarTextView extends TextView {
    private int extraTextSize = 0;
    private boolean hasExtraTextSize = false;
    /**
     * Held in sp; stays 13 when no textSize attribute is present or it cannot be read.
     */
    private float baseTextSize = 13;

    public BartarTextView(Context context) {
        super(context);
        readTextSize(context, null);
    }

    public BartarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTextSize(context, attrs);
    }

    public BartarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readTextSize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BartarTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readTextSize(context, attrs);
    }

    private void readTextSize(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = new int[]{
                    android.R.attr.textSize, // 0
            };
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);
            try {
                // -1 marks an absent attribute. The pixel size is converted back to sp and rounded
                // up, so 14.3 sp becomes 15. If reading throws, the default is kept and the array
                // is still recycled.
                int textSize = typedArray.getDimensionPixelSize(0, -1);
                if (textSize != -1)
                    baseTextSize = (float) Math.ceil(DisplayUtils.pxToSp(textSize));
            } catch (Exception e) {
            }
            typedArray.recycle();
        }
    }

    /**
     * Takes effect only at the next attach, since onAttachedToWindow applies the size; an already
     * attached view keeps its current size until then.
     */
    public void setTempExtra(int extraTextSize) {
        this.extraTextSize = extraTextSize;
        hasExtraTextSize = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The size is rebuilt from the base on every attach, so a change to the global extra shows
        // once the view is reattached.
        if (hasExtraTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize + extraTextSize);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize + FavoritesManager.getExtraTextSize());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
