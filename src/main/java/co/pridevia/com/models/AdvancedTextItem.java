/*
 * Holds a piece of text with padding, color and size values, all fixed at construction and read
 * through getters. The overloaded constructors fill these left to right. Any value not passed
 * keeps its default of 0 padding, Color.BLACK or size 0.
 */
package co.pridevia.com.models;

import android.graphics.Color;

public class AdvancedTextItem {
    private String text;
    private int padding = 0;
    private int color = Color.BLACK;
    private int size = 0;

    public AdvancedTextItem(String text) {
        this.text = text;
    }

    public AdvancedTextItem(String text, int padding) {
        this.text = text;
        this.padding = padding;
    }

    public AdvancedTextItem(String text, int padding, int color) {
        this.text = text;
        this.padding = padding;
        this.color = color;
    }

    public AdvancedTextItem(String text, int padding, int color, int size) {
        this.text = text;
        this.padding = padding;
        this.color = color;
        this.size = size;
    }
    public String getText() {
        return text;
    }

    public int getPadding() {
        return padding;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }


}
