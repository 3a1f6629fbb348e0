/*
 * Html calls getDrawable once per image tag. Each call returns an empty LevelListDrawable at once
 * and starts a Glide bitmap load that fills it in later. When the bitmap arrives, it becomes level
 * 1 and the drawable is sized to the TextView's width, keeping the aspect ratio. The TextView's
 * text is then set again, so the text lays out with the new bounds.
 */
package com.pridevia.news.utils.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of an HTML text with Glide, scaled to the text's width, and lays the text out
 * again when one arrives.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        // Zero bounds keep the image from taking space until it has loaded.
        drawable.setBounds(0, 0, 0, 0);
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = textView.getWidth() > 0 ? textView.getWidth() : resource.getWidth();
                // Example: an 800x600 bitmap in a 400-pixel-wide view becomes 600*400/800 = 300
                // high. Before layout, when the width is 0, the bitmap keeps its own size. max(1,
                // ...) avoids a division by zero for an empty bitmap.
                int height = resource.getHeight() * width / Math.max(1, resource.getWidth());
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same text again makes the view measure its spans again, and they now
                // report the new bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return drawable;
    }
}
