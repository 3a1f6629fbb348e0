/*
 * SurfaceView that sizes its layout params to fit a video while keeping its aspect ratio.
 * fitVideoSize picks a branch by display orientation: in portrait the video fits within the
 * caller's max bounds, and in landscape it fits within the full display size. It then fixes the
 * surface buffer to the video's pixel size and makes the view visible.
 */
package com.pridevia.news.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public class ResizeSurfaceView extends SurfaceView {
    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeSurfaceView(Context context) {
        super(context);
    }

    /**
     * Use this function to make video fit on the screen,
     * keeping the video's aspect ratio.
     */

    public void fitVideoSize(int maxWidth, int maxHeight, int videoWidth, int videoHeight) {
        // Zero or negative video sizes leave the view unchanged, which also keeps the ratio from
        // dividing by zero.
        if (videoWidth > 0 && videoHeight > 0) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            float density = getContext().getResources().getDisplayMetrics().density;
            int newSize = (int) (0 * density);
            float ratio = 0;
            // In portrait ratio is width/height, in landscape the inverse height/width, so the
            // landscape formulas divide where the portrait ones multiply.
            if (width < height)
                ratio = (float) videoWidth / videoHeight;
            else
                ratio = (float) videoHeight / videoWidth;
            if (width < height) {
                if (videoWidth > videoHeight) {
                    // Example: a 1920x1080 video with max 1080x1920 gives ratio 1.78; 1080/1.78 =
                    // 607 is not above 1920, so height is 607 and width is 1080.
                    if (maxWidth / ratio > maxHeight) {
                        lp.height = maxHeight;
                        lp.width = (int) (ratio * maxHeight);
                    } else {
                        lp.height = (int) (maxWidth / ratio);
                        lp.width = maxWidth;
                    }
                } else if (videoWidth <= videoHeight) {
                    if (maxHeight * ratio > maxWidth) {
                        lp.height = (int) (maxWidth / ratio);
                        lp.width = maxWidth;
                    } else {
                        lp.height = maxHeight;
                        lp.width = (int) (ratio * maxHeight);
                    }
                }
            } else if (width > height) {
                if (videoWidth > videoHeight) {
                    // Example: a 2340x1080 display and a 1920x1080 video give ratio 0.5625;
                    // 2340×0.5625 = 1316 exceeds 1080, so height is 1080 and width is 1080/0.5625
                    // = 1920.
                    if (width * ratio > height) {
                        lp.height = height - newSize;
                        lp.width = (int) ((height - newSize) / ratio);
                    } else {
                        lp.height = (int) (ratio * width);
                        lp.width = width;
                    }
                } else if (videoWidth < videoHeight) {
                    lp.width = (int) ((height - newSize) / ratio);
                    lp.height = height - newSize;
                } else {
                    lp.height = height - newSize;
                    lp.width = lp.height;
                }
            }
            setLayoutParams(lp);
            // The buffer keeps the video's own pixel size while the view takes the computed layout
            // size, and the surface is scaled between them.
            getHolder().setFixedSize(videoWidth, videoHeight);
            setVisibility(View.VISIBLE);
        }
    }
}
