/*
 * TextView whose size follows an app-wide text scale. The base size in sp comes from the layout's
 * textSize attribute, rounded up, or defaults to 13. On attach the view registers with the default
 * EventBus and applies either base times the saved scale or, after setTempExtra, base plus that
 * extra. While attached, TextScaleEvent posts rescale it, and detach unregisters it.
 */
package com.pridevia.news.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.pridevia.news.helpers.UnitConverter;
import com.pridevia.news.utils.Settings;
import com.pridevia.news.utils.TextScaleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FDTextView extends TextView {
    private int tempExtra = 0;
    private boolean useTempExtra = false;
    /**
     * Unscaled size in sp; every size change is computed from this value, so repeated scale events
     * do not compound.
     */
    private float baseTextSize = 13;

    public FDTextView(Context context) {
        super(context);
        readTextSizeAttr(context, null);
    }

    public FDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTextSizeAttr(context, attrs);
    }

    public FDTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readTextSizeAttr(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FDTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void readTextSizeAttr(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
            try {
                int textSize = a.getDimensionPixelSize(0, -1);
                // -1 marks a missing attribute; the pixel size is converted back to sp and rounded
                // up, so 13.2sp becomes 14.
                if (textSize != -1)
                    baseTextSize = (float) Math.ceil(UnitConverter.pxToSp(textSize));
            } catch (Exception ignored) {
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Switches this view to a fixed base + extra size from the next attach on; scale events are
     * ignored after this.
     */
    public void setTempExtra(int extra) {
        tempExtra = extra;
        useTempExtra = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        double textScale = 1;

        try {
            // If reading the stored scale throws, the stored value is reset to 1 and this view
            // uses 1, so a base of 13 stays 13sp.
            textScale = Settings.getTextScale();
        } catch (Exception e) {
            Settings.setTextScale(1);
        }

        if (useTempExtra)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize + tempExtra);
        else
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (textScale * baseTextSize));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TextScaleEvent event) {
        // A view with a fixed extra keeps its size.
        if (!useTempExtra)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (baseTextSize * event.getScale()));
    }
}
