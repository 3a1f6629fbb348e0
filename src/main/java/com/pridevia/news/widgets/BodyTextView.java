/*
 * Renders an HTML string as styled text whose links and images react to taps. setHtmlText parses
 * the markup with Html.fromHtml, loading images through an HtmlImageGetter tied to this view. It
 * then replaces each URLSpan with a LinkClickSpan, adds an ImageClickSpan over each ImageSpan
 * while collecting image sources, and shows the result without trailing whitespace.
 */
package com.pridevia.news.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import com.pridevia.news.utils.html.HtmlImageGetter;

import java.util.ArrayList;

public class BodyTextView extends FDTextView {
    BodyTextListener listener;
    /**
     * Sources of the images from the latest setHtmlText call; a new list is made on each call
     * instead of clearing the old one.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    public BodyTextView(Context context) {
        super(context);
    }

    public BodyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BodyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BodyTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(BodyTextListener listener) {
        this.listener = listener;
    }

    public void setHtmlText(String html) {

        imageUrls = new ArrayList<>();
        Spanned sp = Html.fromHtml(html, new HtmlImageGetter(getContext(), this), null);
        setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder ssb = new SpannableStringBuilder(sp);

        URLSpan[] spans = ssb.getSpans(0, sp.length(), URLSpan.class);
        for (URLSpan span : spans) {
            ssb.setSpan(new LinkClickSpan(this, span.getURL()), ssb.getSpanStart(span), ssb.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The URLSpan is removed once its range and URL are copied, so only the LinkClickSpan
            // handles a tap on that text.
            ssb.removeSpan(span);
        }

        ImageSpan[] spanImages = ssb.getSpans(0, sp.length(), ImageSpan.class);
        for (ImageSpan image : spanImages) {
            imageUrls.add(image.getSource());
            // The ImageSpan is kept so the image still draws; the ImageClickSpan only adds tap
            // handling over the same range.
            ssb.setSpan(new ImageClickSpan(this, image.getSource()), ssb.getSpanStart(image), ssb.getSpanEnd(image), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        setText(trimTrailingWhitespace(ssb));
    }

    public SpannableStringBuilder trimTrailingWhitespace(SpannableStringBuilder source){

        if(source == null)
            return new SpannableStringBuilder("");

        int i = source.length();
        // Walks back from the last character: for "ab \n" it stops at i=1 and keeps "ab"; an empty
        // or all-whitespace source ends at i=-1 and yields an empty builder.
        do {
            --i;
        } while(i >= 0 && Character.isWhitespace(source.charAt(i)));

        return  new SpannableStringBuilder(source.subSequence(0, i+1));
    }
}
