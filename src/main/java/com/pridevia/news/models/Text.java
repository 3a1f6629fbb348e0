/*
 * Describes a text block for display: the text, padding for each side, gravity and an optional
 * button with its colors and click listener. Instances come from newItem or the constructor and
 * are filled by chained with* calls, each returning the same object. Padding is stored in dp and
 * converted to pixels by UnitConverter.dpToPx on every read, so callers set dp and receive px.
 */
package com.pridevia.news.models;

import android.view.Gravity;
import android.view.View;

import com.pridevia.news.helpers.UnitConverter;

public class Text {
    public static Text newItem() {
        return new Text();
    }

    private String text = "";
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;

    private boolean hasButton = false;
    private String buttonText = "";
    /**
     * Both button colors stay -1, and hasButton stays false, until withButton sets them.
     */
    private int buttonColor = -1;
    private int buttonBackgroundColor = -1;

    /**
     * The text aligns right unless withGravity supplies another Gravity value.
     */
    private int gravity = Gravity.RIGHT;

    private View.OnClickListener onClickListener;

    public Text() {
        super();
    }

    public Text withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Sets all four sides to the same dp value; for example withPadding(8) makes each padding
     * getter return dpToPx(8).
     */
    public Text withPadding(int padding) {
        this.paddingTop = padding;
        this.paddingRight = padding;
        this.paddingBottom = padding;
        this.paddingLeft = padding;
        return this;
    }

    public Text withPadding(int top, int right, int bottom, int left) {
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        this.paddingLeft = left;
        return this;
    }

    public Text withButton(String text, int textColor, int backgroundColor, View.OnClickListener listener) {
        this.hasButton = true;
        this.buttonText = text;
        this.buttonColor = textColor;
        this.buttonBackgroundColor = backgroundColor;
        // The listener is set only here, together with the button, so a Text without a button has
        // a null listener.
        onClickListener = listener;
        return this;
    }

    public Text withGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public String getText() {
        return this.text;
    }

    public int getPaddingTop() {
        return UnitConverter.dpToPx(this.paddingTop);
    }

    public int getPaddingRight() {
        return UnitConverter.dpToPx(this.paddingRight);
    }

    public int getPaddingBottom() {
        return UnitConverter.dpToPx(this.paddingBottom);
    }

    public int getPaddingLeft() {
        return UnitConverter.dpToPx(this.paddingLeft);
    }

    public boolean hasButton() {
        return this.hasButton;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public int getButtonColor() {
        return this.buttonColor;
    }

    public int getButtonBackgroundColor() {
        return this.buttonBackgroundColor;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public int getGravity() {
        return this.gravity;
    }
}
