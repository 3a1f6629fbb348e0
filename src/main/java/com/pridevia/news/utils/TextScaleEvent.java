/*
 * An immutable text scale, held as a double like Settings' scale.
 */
package com.pridevia.news.utils;

public class TextScaleEvent {
    private final double scale;

    public TextScaleEvent(double scale) {
        this.scale = scale;
    }

    public double getScale() {
        return scale;
    }
}
