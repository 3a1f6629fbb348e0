/*
 * Describes an empty-state item: a message and an optional click listener. newItem and both
 * constructors set the text, with the no-argument form using a fixed default message, and with*
 * calls replace fields on the same instance; the listener stays null unless set.
 */
package com.pridevia.news.models;

import android.view.View;

public class Empty {
    public static Empty newItem() {
        return new Empty();
    }

    private String text;
    private View.OnClickListener onClickListener;

    public Empty(String msg) {
        super();
        text = msg;
    }

    public Empty() {
        super();
        text = "آیتمی جهت نمایش یافت نشد .";
    }

    public Empty withText(String msg) {
        text = msg;
        return this;
    }

    public Empty withOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public String getText() {
        return this.text;
    }

    public View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }
}
