/*
 * Passes a width and height, XML attributes or another params object straight to
 * ViewGroup.LayoutParams and adds no fields of its own.
 */
package co.pridevia.com.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params of AutoFitGridLayout's children: plain width and height.
 */
public class GridLayoutParams extends ViewGroup.LayoutParams {
    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public GridLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
