/*
 * An immutable mode number, posted on the EventBus by HeaderListener.onFontChanged.
 */
package com.pridevia.news.utils;

public class ModeChangeEvent {
    private final int mode;

    public ModeChangeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
