/*
 * Shows news items as swipeable pages, each a NewsFragment in a ViewPager. It opens either with a
 * ready list and a start position or with a single id that is fetched first, and finishes at once
 * with neither. When a LoadRequest came with the list, a loader page sits last; loadMore fetches
 * the next page, and onResponse or onErrorResponse swap that last page for new items or an error
 * loader. The header switches between category and title as updateHeader reports scrolling, and
 * the menu toggles favourite, share and a DisplaySettings popup whose callbacks change brightness,
 * keep-screen-on and night mode. A banner image is requested, and its success and failure paths
 * post message 835 to a BannerHandler with growing delays; pending requests and those messages are
 * dropped in onPause, onStop and onDestroy.
 */
package com.pridevia.news.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.pridevia.news.R;
import com.pridevia.news.RequestManager;
import com.pridevia.news.adapters.NewsPagerAdapter;
import com.pridevia.news.fragments.NewsFragment;
import com.pridevia.news.fragments.NewsLoaderFragment;
import com.pridevia.news.fragments.base.BaseFragment3;
import com.pridevia.news.helpers.Analytics;
import com.pridevia.news.helpers.FavoriteStore;
import com.pridevia.news.helpers.NetworkUtils;
import com.pridevia.news.helpers.ViewUtils;
import com.pridevia.news.models.Banner;
import com.pridevia.news.models.LoadRequest;
import com.pridevia.news.models.News;
import com.pridevia.news.models.NewsBody2;
import com.pridevia.news.theme.ThemeInfo;
import com.pridevia.news.utils.BannerHandler;
import com.pridevia.news.utils.CommentEvent;
import com.pridevia.news.utils.ModeChangeEvent;
import com.pridevia.news.utils.Settings;
import com.pridevia.news.utils.SettingsListener;
import com.pridevia.news.views.DisplaySettings;
import com.pridevia.news.views.HeaderListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mikepenz.iconics.IconicsDrawable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves as listener for its own load-more results and errors, for the DisplaySettings popup's
 * setting, brightness, keep-screen-on and dismiss callbacks, and for the HeaderListener callbacks
 * below.
 */
public class DetailActivity extends ActivityBase implements PopupWindow.OnDismissListener, Response.ErrorListener, Response.Listener<News[]>, SettingsListener, HeaderListener {
    @Bind(R.id.statusbar_layout)
    public View statusBar;
    @Bind(R.id.viewpager)
    public ViewPager viewPager;
    @Bind(R.id.loading_layout)
    public View loadingLayout;
    @Bind(R.id.loading_frame)
    public View loadingFrame;
    @Bind(R.id.retry_layout)
    public View retryLayout;
    /**
     * Page order is one NewsFragment per newsItems entry, then at most one loader page; the code
     * that removes index getCount() - 1 relies on the loader being last.
     */
    NewsPagerAdapter pagerAdapter;
    @Bind(R.id.category_text)
    public TextView categoryText;
    @Bind(R.id.category_layout)
    public View categoryLayout;
    @Bind(R.id.title_text)
    public TextView titleText;
    @Bind(R.id.title_layout)
    public View titleLayout;
    @Bind(R.id.banner)
    public ImageView bannerImageView;
    @Bind(R.id.banner_layout)
    public FrameLayout banner_layout;
    public DisplaySettings displaySettings;
    BaseFragment3 navigator;
    BannerHandler handler;
    /**
     * Matches the pager's news pages by index; the favourite action reads the current page's entry
     * from here, and onCreate and loadById replace the whole list.
     */
    ArrayList<News> newsItems = new ArrayList<>();
    /**
     * Set by the favourite action and read when the menu is rebuilt to pick the filled or outlined
     * icon.
     */
    boolean favorite = false;
    /**
     * When false, onPrepareOptionsMenu hides the favourite, share and settings actions together.
     */
    boolean actionsVisible = true;
    private BitmapImageViewTarget imageTarget;
    /**
     * Stops a second load-more request from being sent while one is pending; both result callbacks
     * clear it.
     */
    private boolean loadingMore = false;
    /**
     * Saved across recreation so the settings popup reopens; set when the popup is opened from the
     * menu and cleared in onDismiss.
     */
    private boolean displayOptionsShowing = false;
    int bannerRetryCount = 0;
    /**
     * Non-null only when the launcher passed one; it decides whether a loader page is kept last
     * and whether loadMore does anything.
     */
    private LoadRequest loadRequest = null;
    private PageChangeListener pageChangeListener;
    /**
     * The window's brightness before any change made here, so restoreBrightness can return to it.
     */
    private float originalBrightness;

    /**
     * Builds the list launch: the items, the page to open at and, optionally, the request for
     * more. Without loadRequest no loader page is ever added.
     */
    public static Intent createNewsIntent(Context context, ArrayList<News> newsList, int position, LoadRequest loadRequest) {
        Intent intent = new Intent(context, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("visibleItem", position);
        if (loadRequest != null) {
            bundle.putParcelable("loadRequest", loadRequest);
        }
        bundle.putParcelableArrayList("items", newsList);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the id launch: the intent carries no item list and no loadRequest, so onCreate
     * fetches the item by this id and shows a single page.
     */
    public static Intent createIdIntent(Context context, String id) {
        Intent intent = new Intent(context, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setScreenBrightness runs, so the captured value is the window's own and not
        // the stored setting.
        originalBrightness = getWindow().getAttributes().screenBrightness;
        // A stored value of zero or less leaves the window's brightness untouched.
        if (Settings.getBrightness() > 0) {
            setScreenBrightness(Settings.getBrightness());
        }
        if (Settings.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // getExtras() must be non-null; both intent builders above always put a bundle.
        int position = getIntent().getExtras().getInt("visibleItem", 0);
        loadRequest = getIntent().getExtras().getParcelable("loadRequest");
        newsItems = getIntent().getExtras().getParcelableArrayList("items");
        String id = getIntent().getExtras().getString("id");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                actionBar.setHomeAsUpIndicator(new IconicsDrawable(this, com.mikepenz.google_material_typeface_library.GoogleMaterial.Icon.gmd_arrow_forward).sizeDp(20).color(Color.WHITE));
            } else {
                actionBar.setHomeAsUpIndicator(new IconicsDrawable(this, com.mikepenz.google_material_typeface_library.GoogleMaterial.Icon.gmd_arrow_back).sizeDp(20).color(Color.WHITE));
            }
        }
        setTitle("");

        pagerAdapter = new NewsPagerAdapter(getSupportFragmentManager());
        // Keeps one page alive on each side of the current one, with a 6 px gap drawn in
        // borderColor between pages.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageMargin(6);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setPageMarginDrawable(ContextCompat.getDrawable(this, R.color.borderColor));

        displaySettings = new DisplaySettings(this, this, this);
        handler = new BannerHandler(this);

        // The popup is reopened 10 ms later rather than here, because a popup anchored to a view
        // needs that view attached to a window.
        if (savedInstanceState != null) {
            displayOptionsShowing = savedInstanceState.getBoolean("displayOptionsIsShowing");
        }
        if (displayOptionsShowing) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (displaySettings != null) {
                        displaySettings.show(viewPager);
                    }
                }
            }, 10);
        }
        // List launch: pages are built straight from the intent's items, with no network request.
        if (newsItems != null) {
            loadingLayout.setVisibility(View.GONE);
            for (News currentNews : newsItems) {
                pagerAdapter.addFragment(NewsFragment.newInstance(currentNews));
            }
            showPage(position);

        } else if (id != null) {
            // Only an id was given: fetch the single news item first
            loadingFrame.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            loadById(id);
            findViewById(R.id.retryButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.hide(retryLayout);
                    loadById(id);
                }
            });

        } else {
            // Neither items nor id were given, so there is nothing to show.
            finish();
        }
    }

    /** Fetches the single news item of an id launch; the retry button asks again. */
    private void loadById(String id) {
        // The loading layout covers the pager until the response or error arrives; on error the
        // retry layout replaces it and the retry button calls this again.
        ViewUtils.show(loadingLayout);
        Request request = RequestManager.createNewsRequest(id, false, new Response.Listener<NewsBody2>() {
            @Override
            public void onResponse(NewsBody2 result) {
                ViewUtils.hide(loadingLayout);
                News news = result.getNews();
                // A one-item list keeps the favourite action's newsItems.get(currentItem) lookup
                // in step with the single page; the fragment also receives the full response body.
                newsItems = new ArrayList<>();
                newsItems.add(news);
                pagerAdapter.addFragment(NewsFragment.newInstance(news, result));
                showPage(0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ViewUtils.hide(loadingLayout);
                ViewUtils.show(retryLayout);
            }
        });
        // Tagged with the class name so onPause and onDestroy can cancel it.
        request.setTag(getClass().getCanonicalName());
        RequestManager.getInstance().add(request);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("displayOptionsIsShowing", displayOptionsShowing);
        super.onSaveInstanceState(outState);
    }

    /**
     * Finishes instead of showing an empty pager; otherwise adds the loader page when a
     * loadRequest exists, attaches the adapter, jumps to pagePosition and calls onPageSelected
     * itself so the start page gets the same handling as a page reached by swiping.
     */
    final void showPage(int pagePosition) {
        if (pagerAdapter.getCount() == 0) {
            finish();
            return;
        }
        // A trailing loader page fetches more items when more can be requested
        if (loadRequest != null) {
            pagerAdapter.addFragment(NewsLoaderFragment.newDefaultInstance());
        }
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new PageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(pagePosition);
        pageChangeListener.onPageSelected(pagePosition);
        // Posts message 835 at once; the same code is posted by the banner success and retry paths
        // and removed in onPause, onStop and onDestroy.
        handler.sendEmptyMessage(835);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_detail, menu);
        MenuItem favItem = menu.findItem(R.id.fav);
        MenuItem shareItem = menu.findItem(R.id.share);
        MenuItem settingsItem = menu.findItem(R.id.settings);
        if (favorite) {
            favItem.setIcon(new IconicsDrawable(this, com.mikepenz.google_material_typeface_library.GoogleMaterial.Icon.gmd_favorite).sizeDp(20).color(Color.WHITE));
        } else {
            favItem.setIcon(new IconicsDrawable(this, com.mikepenz.google_material_typeface_library.GoogleMaterial.Icon.gmd_favorite_border).sizeDp(20).color(Color.WHITE));
        }
        favItem.setVisible(actionsVisible);
        shareItem.setIcon(new IconicsDrawable(this, com.mikepenz.google_material_typeface_library.GoogleMaterial.Icon.gmd_share).sizeDp(20).color(Color.WHITE));
        shareItem.setVisible(actionsVisible);
        settingsItem.setIcon(new IconicsDrawable(this, com.mikepenz.fontawesome_typeface_library.FontAwesome.Icon.faw_sliders_h).sizeDp(20).color(Color.WHITE));
        settingsItem.setVisible(actionsVisible);
        // While the hint has not been shown, the settings popup is shown 500 ms later anchored to
        // the settings action, once that view exists; the flag is stored only if the view was
        // found.
        if (!Settings.isSettingsHintShown()) {
            bannerImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View v = findViewById(R.id.settings);
                    if (displaySettings != null && v != null) {
                        displaySettings.show(v);
                        Settings.setSettingsHintShown(true);
                    }
                }
            }, 500);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int position;
        NewsFragment frag;
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen, running any shared-element return transition first.
            supportFinishAfterTransition();
        } else {
            // The remaining actions act on the page currently shown.
            position = viewPager.getCurrentItem();
            if (pagerAdapter.getCount() > 0) {
                frag = (NewsFragment) pagerAdapter.getItem(position);
                if (item.getItemId() == R.id.fav) {
                    News news = newsItems.get(viewPager.getCurrentItem());
                    // Toggles by the item's own isFav state, not by the favorite field, then
                    // rebuilds the menu so the icon matches the new field value.
                    if (news.isFav()) {
                        FavoriteStore.remove(news, null);
                        this.favorite = false;
                        Toast.makeText(this, "خبر از پیش خوان حذف گردید .", Toast.LENGTH_SHORT).show();
                    } else {
                        FavoriteStore.add(news, null);
                        this.favorite = true;
                        Toast.makeText(this, "خبر به پیشخوان اضافه شد .", Toast.LENGTH_SHORT).show();

                    }
                    invalidateOptionsMenu();

                } else if (item.getItemId() == R.id.share) {
                    String shareText = frag.getShareText();
                    if (shareText != null) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        startActivity(Intent.createChooser(sendIntent, "اشتراک خبر"));
                    }
                } else if (item.getItemId() == R.id.settings) {
                    // Set before showing so onSaveInstanceState keeps the popup open across
                    // recreation; onDismiss clears it.
                    displayOptionsShowing = true;
                    displaySettings.show(viewPager);
                }
            }
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Sends the next-page request built by loadRequest with this activity as both listeners; does
     * nothing while a request is pending or when no loadRequest was given.
     */
    public void loadMore() {
        if (!loadingMore && loadRequest != null) {
            loadingMore = true;
            RequestManager.getInstance().add(loadRequest.getRequest(this, this));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (pagerAdapter != null) {
            loadingMore = false;
            pagerAdapter.removeFragment(pagerAdapter.getCount() - 1);
            pagerAdapter.addFragment(NewsLoaderFragment.newInstance(true));
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(News[] news) {
        if (pagerAdapter != null) {
            loadingMore = false;
            if (loadRequest != null) {
                loadRequest.increasePage();
            }
            newsItems.addAll(Arrays.asList(news));
            // Replace the loader page with the newly loaded items
            pagerAdapter.removeFragment(pagerAdapter.getCount() - 1);
            for (News currentNews : news) {
                pagerAdapter.addFragment(NewsFragment.newInstance(currentNews));
            }
            if (loadRequest != null) {
                pagerAdapter.addFragment(NewsLoaderFragment.newDefaultInstance());
            }
            pagerAdapter.notifyDataSetChanged();
            // Re-runs the selection handling for the current page, since the pages around it
            // changed.
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onSettingChanged(int key) {
        if (key == 3) {
            if (!NetworkUtils.isNightMode(this)) {
                Settings.setNightMode(true);
                recreate();
            } else {
                EventBus.getDefault().post(new ModeChangeEvent(key));
            }

        } else {
            if (NetworkUtils.isNightMode(this)) {
                Settings.setNightMode(false);
                recreate();
            } else {
                EventBus.getDefault().post(new ModeChangeEvent(key));
            }

        }
    }


    @Override
    public void postOpenLink(String url) {
        // Hands the link to EventBus subscribers as a CommentEvent.
        EventBus.getDefault().post(new CommentEvent(url));
    }

    @Override
    public void onBrightnessPreview(double preview) {
    }

    @Override
    public void onBrightnessSelected(int brightness) {
        if (brightness == -1) {
            restoreBrightness();
        } else {
            setScreenBrightness(brightness);
        }
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        if (!keepScreenOn) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDismiss() {
        displayOptionsShowing = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        RequestManager.getInstance().cancelAll(getClass().getCanonicalName());
        if (handler != null) {
            handler.removeMessages(835);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(835);
        }
        if (imageTarget != null) {
            Glide.with(this).clear(imageTarget);
        }
        RequestManager.getInstance().cancelAll(getClass().getCanonicalName());
    }

    @Override
    public void loadBanner() {
        Request request = RequestManager.createBannerRequest(new Response.Listener<Banner>() {
                    @Override
                    public void onResponse(Banner result) {
                        showBanner(result);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        scheduleBannerRetry();
                    }
                }
        );
        // Tagged like the id request so pause and destroy cancel it.
        request.setTag(getClass().getCanonicalName());
        RequestManager.getInstance().add(request);
    }

    public void showBanner(final Banner banner) {
        // isDestroyed exists only from API 17, so on older devices this check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        } else {
            // The banner date is recorded before the image loads, so it is kept even when the
            // image then fails.
            RequestManager.setBannerDate(banner.getDate());
            Analytics.saveBannerDate(banner.getDate());
            try {
                Glide.with(this).asBitmap().load(banner.getImage()).
                        into(new BitmapImageViewTarget(bannerImageView) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                super.onResourceReady(resource, transition);
                                // After a shown banner, message 835 is posted again in 30 s, and
                                // the retry counter resets so later failures get the full series
                                // of retries.
                                handler.sendEmptyMessageDelayed(835, 30000L);
                                banner_layout.setVisibility(View.VISIBLE);
                                bannerRetryCount = 0;
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                scheduleBannerRetry();
                            }
                        });
                bannerImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Banner.handleClick(DetailActivity.this, banner);
                    }
                });
            } catch (Exception e) {

            }

        }

    }


    /**
     * Hides the banner and posts message 835 after 2 s times the current count: counts 0, 1, 2 and
     * 3 give delays of 0, 2, 4 and 6 s, and at count 4 nothing more is posted until a successful
     * image resets the count.
     */
    public void scheduleBannerRetry() {
        banner_layout.setVisibility(View.GONE);
        // Retry with a growing delay, at most a few times
        if (bannerRetryCount <= 3) {
            handler.sendEmptyMessageDelayed(835, 1000 * 2 * (bannerRetryCount));
            bannerRetryCount++;
        }
    }

    /**
     * Maps 0-255 onto the window's 0-1 range; e.g. 128 gives about 0.50.
     */
    private void setScreenBrightness(double brightness) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Brightness is given on a 0-255 scale
        layoutParams.screenBrightness = (float) brightness / 255;
        getWindow().setAttributes(layoutParams);
    }

    private void restoreBrightness() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = originalBrightness;
        getWindow().setAttributes(layoutParams);
    }

    private void showCategory(News news) {
        // ThemeInfo supplies the category name shown for this news item; the title is hidden while
        // it shows.
        ThemeInfo themeInfo = ThemeInfo.forNews(news);
        titleLayout.setVisibility(View.GONE);
        categoryLayout.setVisibility(View.VISIBLE);
        categoryText.setText(themeInfo.getName());
    }

    private void showTitle(News news) {
        // Acts only when the title is hidden, so while it is showing, further calls keep the
        // current text; selecting the text view lets a marquee ellipsize scroll.
        if (titleLayout.getVisibility() != View.VISIBLE) {
            titleLayout.setVisibility(View.VISIBLE);
            categoryLayout.setVisibility(View.GONE);
            titleText.setText(news.getTitle());
            titleText.setSelected(true);

        }
    }

    /**
     * A scroll offset above 260, or force, shows the title, and anything else shows the category:
     * offset 300 gives the title, 100 the category, and a null list counts as offset 0.
     */
    public void updateHeader(News news, RecyclerView recyclerView, boolean force) {
        int scrollOffset;
        if (recyclerView != null) {
            scrollOffset = recyclerView.computeVerticalScrollOffset();
        } else {
            scrollOffset = 0;
        }
        // Show the news title once the content has scrolled far enough
        if (scrollOffset > 260 || force) {
            showTitle(news);
        } else {
            showCategory(news);
        }
    }

    /** Closes the options menu before another screen opens. */
    public void closeMenu() {
        closeOptionsMenu();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeMessages(835);
        }
    }

}
