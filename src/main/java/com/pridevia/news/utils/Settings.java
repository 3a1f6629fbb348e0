/*
 * Static getters and setters over one private SharedPreferences file. Every call fetches the
 * preferences through App's context, and apply updates the in-memory values at once, so each read
 * sees the last write. The font-size steps read, round, clamp and store the scale, then read it
 * back.
 */
package com.pridevia.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridevia.news.App;

/** The old Java version's reader settings, in shared preferences. */
public class Settings {
    /**
     * Indexed by the stored font number, so a stored font must stay within 0 to 3.
     */
    private static final String[] FONT_PATHS = {"", "fonts/iran_sans.ttf", "fonts/yekan.ttf", "fonts/nazanin.ttf"};

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("old_settings", Context.MODE_PRIVATE);
    }

    public static boolean isAutoNightMode() {
        return prefs().getBoolean("autoNightMode", false);
    }

    public static boolean isNightMode() {
        return prefs().getBoolean("nightMode", false);
    }

    public static void setNightMode(boolean nightMode) {
        prefs().edit().putBoolean("nightMode", nightMode).apply();
    }

    /** 0-255, or -1 for the system's brightness. */
    public static int getBrightness() {
        return prefs().getInt("brightness", -1);
    }

    public static void setBrightness(int brightness) {
        prefs().edit().putInt("brightness", brightness).apply();
    }

    public static boolean isKeepScreenOn() {
        return prefs().getBoolean("keepScreenOn", false);
    }

    public static void setKeepScreenOn(boolean keepScreenOn) {
        prefs().edit().putBoolean("keepScreenOn", keepScreenOn).apply();
    }

    public static boolean isSettingsHintShown() {
        return prefs().getBoolean("settingsHintShown", false);
    }

    public static void setSettingsHintShown(boolean shown) {
        prefs().edit().putBoolean("settingsHintShown", shown).apply();
    }

    public static String getBackgroundColor() {
        return prefs().getString("backgroundColor", "#FFFFFF");
    }

    public static void setBackgroundColor(String color) {
        prefs().edit().putString("backgroundColor", color).apply();
    }

    /** The cards of the article take the page background. */
    public static String getCardBackgroundColor() {
        return getBackgroundColor();
    }

    /** 1 iran sans, 2 yekan, 3 nazanin. */
    public static int getFont() {
        return prefs().getInt("font", 1);
    }

    public static void setFont(int font) {
        prefs().edit().putInt("font", font).apply();
    }

    public static String getFontPath() {
        // Example: the default font 1 gives fonts/iran_sans.ttf.
        return FONT_PATHS[getFont()];
    }

    public static double getTextScale() {
        // Stored as a float and widened to a double, so 1.1 comes back as 1.100000023841858. The
        // rounding in the two steps below absorbs that drift.
        return prefs().getFloat("textScale", 1f);
    }

    public static void setTextScale(double scale) {
        prefs().edit().putFloat("textScale", (float) scale).apply();
    }

    /** Steps of 0.1, from 0.7 to 2. */
    public static double increaseFontSize() {
        // Example: 1.1 gives round(11.0000002 + 1) = 12, so 1.2. At 2.0, round(21) / 10 = 2.1 is
        // capped back to 2.
        setTextScale(Math.min(2, Math.round(getTextScale() * 10 + 1) / 10.0));
        return getTextScale();
    }

    public static double decreaseFontSize() {
        // Example: at 0.7 the float reads as 6.9999999 after scaling, so round(5.9999999) = 6
        // gives 0.6, which is raised back to 0.7.
        setTextScale(Math.max(0.7, Math.round(getTextScale() * 10 - 1) / 10.0));
        return getTextScale();
    }

    /** The hidden test channel (of the pushes). */
    public static boolean isTestChannel() {
        return prefs().getBoolean("testChannel", false);
    }

    /** The time of the user's last activity, in ms; 0 when none is stored. */
    public static long getLastCheckTime() {
        return prefs().getLong("lastCheckTime", 0);
    }

    /** Stored by the launcher screen each time it comes to the front. */
    public static void setLastCheckTime(long time) {
        prefs().edit().putLong("lastCheckTime", time).apply();
    }
}
