/*
 * Opens an ads list filtered by the "group", "region" and "query" extras. It sets a title and adds
 * an AdListFragment with those filters. A missing region falls back to the one saved in
 * FavoritesManager, and a region left null there means all regions.
 */
package co.pridevia.com.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import co.pridevia.com.data.FavoritesManager;
import co.pridevia.com.fragments.AdListFragment;
import co.pridevia.com.models.Group;

import com.pridevia.news.App;
import com.pridevia.news.R;

/**
 * The ads list of the directory: all ads, the ads of one group in a region ("-1" for all), or the
 * ads a search finds. Without a region the lists show the one chosen in the options.
 */
public class MainActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static Intent newGroupIntent(Context context, String group, String region) {
        return newIntent(context).putExtra("group", group).putExtra("region", region);
    }

    public static Intent newFilteredIntent(Context context, String group, String region, String query) {
        return newGroupIntent(context, group, region).putExtra("query", query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String group = getIntent().getStringExtra("group");
        String region = getIntent().getStringExtra("region");
        String query = getIntent().getStringExtra("query");
        // The saved region is read only when no region extra was given. An explicit "-1" is kept.
        if (region == null)
            region = FavoritesManager.getRegion();

        // getSupportActionBar is used without a null check, so the layout has to provide the
        // toolbar that BaseActivity installs.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("همه آگهی ها");
        // The title is set in three stages, each overriding the last: a default, then the name of
        // the matching group, then the query. So group "5" with query "x" is titled "x".
        for (Group item : App.getInstance().getGroups()) {
            if (item.getId().equals(group))
                getSupportActionBar().setTitle(item.getName());
        }
        if (query != null)
            getSupportActionBar().setTitle(query);

        // After recreation the FragmentManager restores the list itself. Adding a fragment again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, AdListFragment.newInstance(group, region, query)).commit();
        }
    }

    @Override
    public int getLayoutResId() {
        // Shares the favourites layout, which has to hold R.id.container for the list fragment.
        return R.layout.activity_fav;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
