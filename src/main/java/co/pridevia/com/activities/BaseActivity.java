/*
 * Gives subclasses an onCreate that sets the layout, binds its views and installs the toolbar, in
 * that order. Bindings are released in onDestroy.
 */
package co.pridevia.com.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.pridevia.news.R;

/**
 * Sets the layout of getLayoutResId, binds its views and makes getToolbar the action bar, all
 * before a subclass's onCreate goes on.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, or the binder finds no views.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Without a toolbar view in the layout no action bar is set here, and the theme alone
        // decides what getSupportActionBar returns.
        if (getToolbar() != null)
            setSupportActionBar(getToolbar());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutResId();

    /**
     * The layout's toolbar, if it has one.
     */
    public Toolbar getToolbar() {
        // Returns null when the layout has no R.id.toolbar.
        return findViewById(R.id.toolbar);
    }

    public void closeScreen() {
        finish();
    }
}
