/*
 * ViewPager that swallows any exception thrown by the standard touch interception and touch
 * handling. When the superclass throws, the event is reported as neither intercepted nor consumed
 * by returning false, so the touch passes on instead of ending the app.
 */
package com.pridevia.news.widgets;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GalleryViewPager extends ViewPager {
    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean ret = false;
        try {
            ret = super.onInterceptTouchEvent(event);
        } catch (Exception ignored) {
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        try {
            ret = super.onTouchEvent(event);
        } catch (Exception ignored) {
        }

        return ret;
    }
}
