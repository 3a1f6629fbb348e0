/*
 * Opens one tool screen, chosen by a string key and tinted with the primary colour of a
 * ColorCategory passed in the intent.
 */
package com.pridevia.news.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pridevia.news.R;
import com.pridevia.news.data.ApiClient;
import com.pridevia.news.fragments.tools.TableFragment;
import com.pridevia.news.fragments.tools.WebFragment;
import com.pridevia.news.theme.ColorCategory;

/**
 * One tool, by its key: "table" the league tables, "carprice" and "livescore" their web pages on
 * the server. The toolbar takes the tool's colour.
 */
public class ToolsActivity extends ActivityBase {

    public static Intent newIntent(Context context, String key, ColorCategory color) {
        return new Intent(context, ToolsActivity.class)
                .putExtra("key", key)
                .putExtra("color", color);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tools;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The color extra must be a ColorCategory; it is read back through Serializable.
        toolbar.setBackgroundColor(((ColorCategory) getIntent().getSerializableExtra("color")).getPrimaryColor());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the tool fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, createFragment(getIntent().getStringExtra("key")))
                    .commit();
        }
    }

    private Fragment createFragment(String key) {
        // Any key other than "table" and "carprice", including "livescore", opens the live score
        // page; a null key throws, since a switch on a String needs a value.
        switch (key) {
            case "table":
                return TableFragment.newInstance();
            case "carprice":
                return WebFragment.newInstance(ApiClient.INSTANCE.getBaseUrl() + "tools/carprice", "قیمت خودرو");
            default:
                return WebFragment.newInstance(ApiClient.INSTANCE.getBaseUrl() + "tools/livescore", "نتایج زنده فوتبال");
        }
    }
}
