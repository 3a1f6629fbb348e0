/*
 * Describes a line by height, color and padding, fixed at construction. Every constructor sets the
 * height, so its initializer of 1 is always replaced, while color and padding stay 0 when omitted.
 */
package co.pridevia.com.models;

public class Line {
    private int height = 1;
    private int color = 0;
    private int padding = 0;

    public Line(int height) {
        this.height = height;
    }

    public Line(int height, int color) {
        this.height = height;
        this.color = color;
    }

    public Line(int height, int color, int padding) {
        this.height = height;
        this.color = color;
        this.padding = padding;
    }

    public int getHeight() {
        return height;
    }

    public int getColor() {
        return color;
    }

    public int getPadding() {
        return padding;
    }


}
