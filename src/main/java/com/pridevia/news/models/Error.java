/*
 * Describes an error item as a message, button text and a click listener. Because the constructor
 * is private, instances come only from newItem and are filled by chained with* calls that return
 * the same object; a field that is never set reads back as null.
 */
package com.pridevia.news.models;

import android.view.View;

public class Error {
    public static Error newItem() {
        return new Error();
    }

    private String message;
    private String buttonText;
    private View.OnClickListener onClickListener;

    private Error() {
        super();
    }

    public Error withMessage(String message) {
        this.message = message;
        return this;
    }

    public Error withButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public Error withOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }
}
