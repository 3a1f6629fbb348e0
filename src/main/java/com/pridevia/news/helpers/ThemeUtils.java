/*
 * Builds two-state ColorStateLists keyed on state_checked and applies them to check marks and
 * compound buttons.
 */
package com.pridevia.news.helpers;

import android.content.res.ColorStateList;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

public class ThemeUtils {
    /**
     * A ColorStateList takes the first state set that matches. The empty set matches every view,
     * so it must stay last. The colour arrays below pair with these two rows by index.
     */
    private static final int[][] CHECKED_STATES = {{android.R.attr.state_checked}, {}};

    /** The checked tab takes the colour; the others stay transparent. */
    public static ColorStateList tintStateList(int color) {
        // In ARGB, 0 is fully transparent.
        return new ColorStateList(CHECKED_STATES, new int[]{color, 0});
    }

    public static ColorStateList textColor(int checkedColor, int color) {
        return new ColorStateList(CHECKED_STATES, new int[]{checkedColor, color});
    }

    public static void applyTint(CheckedTextView view, ColorStateList tint) {
        view.setCheckMarkTintList(tint);
    }

    /** The checked button takes the colour, the others its light version. */
    public static ColorStateList getButtonTint(int color) {
        // Keeps the RGB bits and sets alpha to 0x80, which is 128 of 255: 0xFF112233 becomes
        // 0x80112233, so the unchecked state is half transparent.
        return new ColorStateList(CHECKED_STATES, new int[]{color, (color & 0x00FFFFFF) | 0x80000000});
    }

    public static void setButtonTint(CompoundButton button, ColorStateList tint) {
        // The compat call also applies the tint on API levels that predate setButtonTintList.
        CompoundButtonCompat.setButtonTintList(button, tint);
    }
}
