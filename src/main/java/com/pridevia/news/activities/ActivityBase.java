/*
 * Base activity that picks the day or night mode from Settings before its views are created,
 * deriving it from the hour when auto mode is on. It then inflates the subclass layout, binds
 * views and uses the toolbar as the action bar when one exists. onResume recreates the activity if
 * the night setting has changed since creation. The base context is wrapped by Calligraphy, and
 * starting or finishing an activity uses fade transitions.
 */
package com.pridevia.news.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.R;
import com.pridevia.news.utils.Settings;

import java.util.Calendar;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class ActivityBase extends AppCompatActivity {
    @Nullable @Bind(R.id.toolbar) public Toolbar toolbar;

    /**
     * Records the mode applied in onCreate, so onResume can tell whether Settings has changed
     * since.
     */
    public boolean nightModeActive = false;

    abstract public int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Auto mode overwrites the stored night setting on every creation; 04:59 counts as night,
        // 05:00 as day and 20:00 as night again.
        if (Settings.isAutoNightMode()) {
            // night mode from 20:00 until 05:00
            Calendar calendar = Calendar.getInstance();
            Settings.setNightMode(calendar.get(Calendar.HOUR_OF_DAY) < 5
                    || calendar.get(Calendar.HOUR_OF_DAY) >= 20);
        }

        // set the delegate mode before creating the view
        if (Settings.isNightMode()) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            nightModeActive = true;
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            nightModeActive = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding has to follow setContentView so the views exist, and the toolbar may still be
        // null because it is optional.
        ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(this.toolbar);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Settings.isNightMode() != nightModeActive)
            recreate();//restart activity to re-inflate views
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after the transition starts, so the fade animations replace the default
        // ones; finish and the other overrides do the same.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void supportFinishAfterTransition() {
        super.supportFinishAfterTransition();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // configuration has just changed, update delegate
        getDelegate().applyDayNight();
    }

}
