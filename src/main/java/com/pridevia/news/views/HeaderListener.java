/*
 * Default methods turn DisplaySettings' events into SettingsListener calls, so an implementer
 * needs only the SettingsListener methods. onFontChanged ignores the font number. It posts a
 * ModeChangeEvent with the current mode from Settings on the default EventBus: 3 when night mode
 * is stored and 0 otherwise.
 */
package com.pridevia.news.views;

import com.pridevia.news.utils.ModeChangeEvent;
import com.pridevia.news.utils.Settings;
import com.pridevia.news.utils.SettingsListener;

import org.greenrobot.eventbus.EventBus;

/**
 * What DisplaySettings reports, passed on to the screen's SettingsListener: the background key
 * (3 is dark) to onSettingChanged, the brightness to onBrightnessSelected, keep-screen-on to
 * setKeepScreenOn. The font size reaches the text through its TextScaleEvent; a new font rebinds
 * the body row, which reads it from Settings.
 */
public interface HeaderListener extends SettingsListener {
    default void onBackgroundColorChanged(int key) {
        onSettingChanged(key);
    }

    default void onBrightnessChanged(int brightness) {
        onBrightnessSelected(brightness);
    }

    default void onKeepScreenOnChanged(boolean keepScreenOn) {
        setKeepScreenOn(keepScreenOn);
    }

    default void onFontSizeChanged(double size) {
    }

    default void onFontChanged(int font) {
        EventBus.getDefault().post(new ModeChangeEvent(Settings.isNightMode() ? 3 : 0));
    }
}
