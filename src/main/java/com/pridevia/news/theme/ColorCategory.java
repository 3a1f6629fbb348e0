/*
 * Four named colour sets, each holding three ARGB ints parsed once when the enum is first loaded.
 * CategoryColors chooses between CATEGORY2 and CATEGORY3.
 */
package com.pridevia.news.theme;

import android.graphics.Color;

/** The old Java version's colour sets: primary, accent and a light secondary colour. */
public enum ColorCategory {
    CATEGORY2("#1976D2", "#FF4081", "#9E9E9E"),
    CATEGORY3("#388E3C", "#FF4081", "#9E9E9E"),
    DASHBOARD("#F57C00", "#FF4081", "#9E9E9E"),
    PRIDEVIA("#607D8B", "#FF4081", "#9E9E9E");

    private final int primary;
    private final int accent;
    private final int secondary;

    ColorCategory(String primary, String accent, String secondary) {
        // Color.parseColor accepts #RRGGBB and #AARRGGBB and throws IllegalArgumentException for
        // anything else, which would make the enum fail to initialize.
        this.primary = Color.parseColor(primary);
        this.accent = Color.parseColor(accent);
        this.secondary = Color.parseColor(secondary);
    }

    public int getPrimaryColor() {
        return primary;
    }

    public int getAccentColor() {
        return accent;
    }

    public int getSecondary() {
        return secondary;
    }
}
