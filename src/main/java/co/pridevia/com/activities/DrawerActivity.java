/*
 * Abstract base activity that connects the bound DrawerLayout to an ActionBarDrawerToggle.
 * onCreate builds the toggle and registers it as a drawer listener, onPostCreate syncs its
 * indicator with the drawer state, and menu selections go to the toggle before the superclass.
 */
package co.pridevia.com.activities;

import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.MenuItem;

import butterknife.Bind;

import com.pridevia.news.R;

public abstract class DrawerActivity extends BaseActivity {
    private ActionBarDrawerToggle drawerToggle;
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Relies on drawerLayout being non-null once super.onCreate returns; 0 is passed for both
        // the open and close description resource ids.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // True when the toggle handled the home button by opening or closing the drawer, so the
        // superclass handler is skipped.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
