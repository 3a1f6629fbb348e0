/*
 * Host activity that shows one of five screens named by the "fragment" extra ("recent", "fav",
 * "options", "about", "contact") by replacing R.id.container with the matching fragment; a null or
 * unknown name closes the screen. The home button shows a white close icon that also closes it.
 * While resumed it is registered with EventBus, Permiso points at it and the toolbar background is
 * forced opaque. Permission results are forwarded to Permiso, and OK results with extras from
 * started activities are passed on as this activity's own result.
 */
package co.pridevia.com.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import android.view.MenuItem;

import co.pridevia.com.fragments.AboutFragment;
import co.pridevia.com.fragments.ContactUsFragment;
import co.pridevia.com.fragments.FavListFragment;
import co.pridevia.com.fragments.OptionsFragment;
import co.pridevia.com.fragments.RecentListFragment;

import com.greysonparrelli.permiso.Permiso;
import com.pridevia.news.R;
import com.mikepenz.iconics.IconicsDrawable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavActivity extends BaseActivity {

    /**
     * The fragment string must be one of the names matched in onCreate, or the screen closes
     * immediately.
     */
    public static Intent createIntent(Context context, String fragment) {
        Intent intent = new Intent(context, NavActivity.class);
        intent.putExtra("fragment", fragment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Permiso.getInstance().setActivity(this);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(new IconicsDrawable(this, "gmd-close").sizeDp(18).color(Color.WHITE));
        }

        // getExtras() is dereferenced directly, so this activity must be started with extras, as
        // createIntent provides.
        String fragmentName = getIntent().getExtras().getString("fragment");
        if (fragmentName == null) {
            closeScreen();
        } else {
            // Two-step mapping: name to index, then index to fragment; any unlisted name leaves
            // which at -1 and reaches the default branch.
            int which = -1;
            switch (fragmentName) {
                case "recent":
                    which = 0;
                    break;
                case "fav":
                    which = 1;
                    break;
                case "options":
                    which = 2;
                    break;
                case "about":
                    which = 3;
                    break;
                case "contact":
                    which = 4;
                    break;
            }

            switch (which) {
                case 0:
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, RecentListFragment.newInstance())
                            .commit();
                    break;

                case 1:
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, FavListFragment.newInstance())
                            .commit();
                    break;

                case 2:
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, OptionsFragment.newInstance())
                            .commit();
                    break;

                case 3:
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, AboutFragment.newInstance())
                            .commit();
                    // Only the about and contact screens set a fixed title here; the other three
                    // keep the default title.
                    getSupportActionBar().setTitle("درباره نوین خبر");
                    break;

                case 4:
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, ContactUsFragment.newInstance())
                            .commit();
                    getSupportActionBar().setTitle("تماس با نوین خبر");
                    break;

                default:
                    closeScreen();
                    break;
            }
        }
    }

    @Override
    public int getLayoutResId() {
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

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means events are delivered only
        // while the activity is in the foreground.
        EventBus.getDefault().register(this);
        Permiso.getInstance().setActivity(this);
        // Sets the toolbar background to alpha 255 on every resume; setBackgroundDrawable is the
        // pre-API-16 equivalent of setBackground.
        if (getToolbar() != null && getToolbar().getBackground() != null){
            Drawable background = getToolbar().getBackground();
            background.setAlpha(255);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getToolbar().setBackground(background);
            } else {
                getToolbar().setBackgroundDrawable(background);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results also go to the same Permiso instance used in onCreate and onResume.
        Permiso.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Subscribe
    public void onEvent(Object event) {

    }

    public void showSnackbar(String msg) {
        // The snackbar is anchored to the toolbar, so getToolbar() must be non-null when this is
        // called.
        Snackbar.make(getToolbar(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying extras are propagated; anything else leaves this
        // activity's result unchanged.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            setResult(Activity.RESULT_OK, data);
        }
    }

}
