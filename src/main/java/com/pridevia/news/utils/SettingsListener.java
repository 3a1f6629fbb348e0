/*
 * Callbacks into the detail screen. HeaderListener's default methods forward its setting events
 * onto onSettingChanged, onBrightnessSelected and setKeepScreenOn.
 */
package com.pridevia.news.utils;

/** What the detail screen does for its reader settings and banner. */
public interface SettingsListener {
    void onSettingChanged(int key);

    void postOpenLink(String url);

    void onBrightnessPreview(double preview);

    void onBrightnessSelected(int brightness);

    void setKeepScreenOn(boolean keepScreenOn);

    void loadBanner();
}
