/*
 * Builds a popup that fills the screen width, sitting at the bottom, for reading display options:
 * background color, brightness, keeping the screen on, font size and font face. The constructor
 * creates the PopupWindow and inflates its content once through createContentView. That method
 * binds the views, seeds each control from Settings and then installs listeners that write
 * Settings and report each change to the HeaderListener. Click handlers swap page1 with the font
 * or brightness panel, and show always reopens on page1. Font size changes also go out on the
 * default EventBus as a TextScaleEvent.
 */
package com.pridevia.news.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.pridevia.news.R;
import com.pridevia.news.utils.Settings;
import com.pridevia.news.utils.TextScaleEvent;

public class DisplaySettings
{
    /**
     * Used to inflate the layout and to load the popup's background drawable.
     */
    private Context context;

    private PopupWindow popupWindow;
    private View contentView;
    @Bind(R.id.background_color)
    public RadioGroup backgroundColor;
    @Bind(R.id.page1)
    public LinearLayout page1;
    @Bind(R.id.change_font_panel)
    public LinearLayout change_font_panel;
    @Bind(R.id.change_brightness_panel)
    public LinearLayout change_brightness_panel;
    @Bind(R.id.seekbar)
    public SeekBar seekBar;
    @Bind(R.id.automatic)
    public CheckBox automatic;
    @Bind(R.id.keep_on_screen)
    public CheckBox keep_on_screen;
    @Bind(R.id.change_font)
    public RelativeLayout change_font;
    /**
     * Every listener and handler calls this without a null check, so it must be non-null.
     */
    HeaderListener callback;

    public DisplaySettings(Context context, HeaderListener callback, PopupWindow.OnDismissListener onDismissListener)
    {
        this.context = context;
        this.callback = callback;
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key events, such as back, away from the window beneath it.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(createContentView());
        // A transparent drawable hides the popup frame so only the layout's own backgrounds show.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setAnimationStyle(R.style.AppTheme_PopupWindowAnimation);
        popupWindow.setOnDismissListener(onDismissListener);
    }

    private View createContentView()
    {
        // Inflates and binds only once per instance, and the constructor is its only caller here.
        if (contentView == null)
        {
            contentView = LayoutInflater.from(context).inflate(R.layout.view_display,
                    null);
            // Must come before any bound field is touched, or the seeding below would hit null
            // fields.
            ButterKnife.bind(this, contentView);

            // The stored hex string must match one case exactly; any other value leaves no radio
            // button checked. Seeding happens before the listener is attached, so it neither
            // writes Settings nor calls back.
            switch (Settings.getBackgroundColor())
            {
                case "#FFFFFF":
                    backgroundColor.check(R.id.light_background);
                    break;
                case "#EEEEEE":
                    backgroundColor.check(R.id.gray_background);
                    break;
                case "#f8edce":
                    backgroundColor.check(R.id.sepia_background);
                    break;
                case "#303030":
                    backgroundColor.check(R.id.dark_background);
                    break;
                default:
                    break;
            }


            backgroundColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group, int checkedId)
                {
                    // Indices sent to the callback do not follow the seeding order above: light is
                    // 0, sepia 1, gray 2 and dark 3, so picking sepia stores "#f8edce" and reports
                    // 1.
                    switch (checkedId)
                    {
                        case R.id.light_background:

                            Settings.setBackgroundColor("#FFFFFF");
                            callback.onBackgroundColorChanged(0);
                            break;

                        case R.id.sepia_background:

                            Settings.setBackgroundColor("#f8edce");
                            callback.onBackgroundColorChanged(1);
                            break;

                        case R.id.gray_background:

                            Settings.setBackgroundColor("#EEEEEE");
                            callback.onBackgroundColorChanged(2);
                            break;
                        case R.id.dark_background:

                            Settings.setBackgroundColor("#303030");
                            callback.onBackgroundColorChanged(3);
                            break;
                        default:
                            break;
                    }
                }
            });

            // A negative brightness means automatic brightness.
            if (Settings.getBrightness() < 0)
            {
                automatic.setChecked(true);
                // 128 is only a resting position for the thumb while automatic is on; Settings
                // keeps the negative value.
                seekBar.setProgress(128);
            } else
            {
                automatic.setChecked(false);
                // Set before the seek bar listener exists, so restoring the saved level triggers
                // no callback.
                seekBar.setProgress(Settings.getBrightness());
            }
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar)
                {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar)
                {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                {
                    // fromUser is ignored, so programmatic changes also write Settings. If
                    // automatic was on and the user drags to 50, this reports 50 and stores 50.
                    // Unchecking then fires automatic's listener, which stores and reports 50 a
                    // second time.
                    callback.onBrightnessChanged(progress);
                    Settings.setBrightness(progress);
                    automatic.setChecked(false);
                }
            });

            automatic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (isChecked)
                    {
                        // -1 is the automatic marker, matching the negative check used when
                        // seeding.
                        Settings.setBrightness(-1);
                        callback.onBrightnessChanged(-1);
                    } else
                    {
                        // Leaving automatic brings back the thumb's current position as a manual
                        // level.
                        Settings.setBrightness(seekBar.getProgress());
                        callback.onBrightnessChanged(seekBar.getProgress());
                    }
                }
            });

            // Seeded before its listener is set, so the initial state is not written back or
            // reported.
            keep_on_screen.setChecked(Settings.isKeepScreenOn());
            keep_on_screen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    Settings.setKeepScreenOn(isChecked);
                    callback.onKeepScreenOnChanged(isChecked);

                }
            });
        }

        return contentView;
    }

    public void show(View anchorView)
    {
        // Resets to page1 so the popup never reopens on a subpanel left open last time.
        page1.setVisibility(View.VISIBLE);
        change_font_panel.setVisibility(View.GONE);
        change_brightness_panel.setVisibility(View.GONE);
        // With BOTTOM|LEFT and zero offsets, the popup sits at the bottom-left of the anchor's
        // window; the anchor supplies that window, not a position.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @OnClick(R.id.increase_font_size)
    public void onIncreaseFontClicked()
    {
        // Settings returns the new size, and the same value goes both to EventBus subscribers and
        // to the callback.
        double size = Settings.increaseFontSize();
        EventBus.getDefault().post(new TextScaleEvent(size));
        callback.onFontSizeChanged(size);
    }

    @OnClick(R.id.decrease_font_size)
    public void onDecreaseFontClicked()
    {
        // Mirrors the increase path; any bound on the size lies in Settings.decreaseFontSize.
        double size = Settings.decreaseFontSize();
        EventBus.getDefault().post(new TextScaleEvent(size));
        callback.onFontSizeChanged(size);

    }

    @OnClick(R.id.change_font)
    public void onChangeFontClicked()
    {
        page1.setVisibility(View.GONE);
        change_font_panel.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back)
    public void onBackClicked()
    {
        page1.setVisibility(View.VISIBLE);
        change_font_panel.setVisibility(View.GONE);
    }

    @OnClick(R.id.yekan)
    public void onYekanClicked()
    {
        // The callback gets the font read back from Settings rather than the literal 2.
        Settings.setFont(2);
        callback.onFontChanged(Settings.getFont());
    }

    @OnClick(R.id.iran_sans)
    public void onIranSansClicked()
    {
        // Font number 1 for this option; the three choices use 1, 2 and 3.
        Settings.setFont(1);
        callback.onFontChanged(Settings.getFont());
    }

    @OnClick(R.id.nazanin)
    public void onNazaninClicked()
    {
        Settings.setFont(3);
        callback.onFontChanged(Settings.getFont());
    }

    @OnClick(R.id.change_brightness)
    public void onChangeBrightnessClicked()
    {
        // Only page1 is hidden; the font panel is left in its current state.
        page1.setVisibility(View.GONE);
        change_brightness_panel.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back2)
    public void onBack2Clicked()
    {
        page1.setVisibility(View.VISIBLE);
        change_brightness_panel.setVisibility(View.GONE);
    }


}
