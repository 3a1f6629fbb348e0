/*
 * Base for screens whose layout holds a DrawerLayout: onCreate shows the up affordance and
 * connects an ActionBarDrawerToggle, so drawerLayout must already be bound when super.onCreate
 * returns. The toggle syncs its state in onPostCreate, after any saved drawer state is restored.
 * It also gets the first chance to handle each options item, taking the home click.
 */
package com.pridevia.news.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Bind;

import com.pridevia.news.R;

public abstract class DrawerActivityBase extends ActivityBase {
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
