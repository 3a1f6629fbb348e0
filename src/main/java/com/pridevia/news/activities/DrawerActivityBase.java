package com.pridevia.news.activities;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.ActionBar;
import android.support.v7.a.ActionBarDrawerToggle;
import android.view.MenuItem;

import butterknife.Bind;

import com.pridevia.news.R;

/**
 * Base class for screens with a navigation drawer. The home button is enabled so the drawer toggle
 * can react to it.
 */
public abstract class DrawerActivityBase extends ActivityBase {
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = h();
        if (actionBar != null) {
            actionBar.a(true);
        }
        drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, 0, 0);
        drawerLayout.a(drawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the toggle consumes the item, handling stops here. Otherwise subclasses or the base
        // class handle it.
        if (drawerToggle.a(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
