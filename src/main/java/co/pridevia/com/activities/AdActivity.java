/*
 * Shows one ad in full. It loads the ad's detail from the server, fills the header, description,
 * contacts, discount badge and image, and offers favorite, share, save and gallery actions. The
 * activity starts either from an id alone or from an already parcelled Ad. In both cases
 * loadDetail queues a detail request whose DetailListener builds currentAd when needed and then
 * calls showAd and bindDetail, in that order. showAd may queue further requests for the gallery
 * and for related ads, and their callbacks fill adapters and a grid that showAd prepared. Most
 * user actions check adDetail first and do nothing until the detail response has arrived. The
 * retry buttons rerun the detail or image load after a failure.
 */
package co.pridevia.com.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;

import butterknife.Bind;
import butterknife.OnClick;

import co.pridevia.com.AdFiles;
import co.pridevia.com.DownloadRequest;
import co.pridevia.com.AdRequestFactory;
import co.pridevia.com.adapters.FullGalleryAdapter;
import co.pridevia.com.adapters.GalleryPagerAdapter;
import co.pridevia.com.data.FavoritesManager;
import co.pridevia.com.fragments.ContactFragment;
import co.pridevia.com.fragments.DownloadProgressDialog;
import co.pridevia.com.fragments.GalleryFragment;
import co.pridevia.com.fragments.GalleryFullFragment;
import co.pridevia.com.fragments.OnGalleryTapListener;
import co.pridevia.com.models.Ad;
import co.pridevia.com.models.AdDetail;
import co.pridevia.com.models.AdDetailResponse;
import co.pridevia.com.models.AdList;
import co.pridevia.com.models.FormItem;
import co.pridevia.com.models.Gallery;
import co.pridevia.com.models.Photo;
import co.pridevia.com.models.WebSite;
import co.pridevia.com.utils.UiHandler;
import co.pridevia.com.ui.ViewUtils;
import co.pridevia.com.widgets.AutoFitGridLayout;
import co.pridevia.com.widgets.ContactLayout;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.greysonparrelli.permiso.Permiso;
import com.pridevia.news.App;
import com.pridevia.news.BuildConfig;
import com.pridevia.news.R;
import com.pridevia.news.RequestManager;
import com.pridevia.news.helpers.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.mikepenz.iconics.IconicsDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class AdActivity extends FadingActivity {
    /**
     * Builds an intent that carries only an id, which makes onCreate fetch the detail and build
     * the Ad from it.
     */
    public static Intent createIdIntent(Context context, String id) {
        Intent i = new Intent(context, AdActivity.class);
        i.putExtra("id", id);
        return i;
    }

    /**
     * Builds an intent that carries a parcelled Ad. The activity shows this Ad once its detail
     * arrives and does not rebuild it from the response.
     */
    public static Intent createAdIntent(Context context, Ad ad) {
        Intent intent = new Intent(context, AdActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("item", ad);
        intent.putExtras(b);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped when there is no support action bar. Otherwise the up button is drawn as a white
        // close icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(new IconicsDrawable(this, "gmd-close").sizeDp(18).color(Color.WHITE));
        }

        // Lets the description grow to any number of lines and removes the show-more strip.
        // bindDetail is the method that collapses the description and shows the strip.
        showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                description.setMaxLines(Integer.MAX_VALUE);
                showMore.setText("مخفی کردن ادامه");
                showMoreLayout.setVisibility(View.GONE);
            }
        });

        // One drawable instance is shared by both retry buttons.
        IconicsDrawable retryIcon = new IconicsDrawable(this, "gmd-refresh").sizeDp(15).color(Color.WHITE).paddingDp(2);
        detail_retry.setImageDrawable(retryIcon);
        detail_retry_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hide(detail_retry_layout);
                ViewUtils.show(progressBar);
                // Retries with the last requested id. currentAd is still null when the activity
                // started from an id and the first request failed. In that case reload is true, so
                // the response is turned into an Ad; otherwise the existing Ad is kept.
                loadDetail(requestedId, currentAd == null);
            }
        });

        image_retry.setImageDrawable(retryIcon);
        image_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hide(image_retry_layout);
                ViewUtils.show(progressBar2);
                // Only the image is reloaded here; the detail is left as it is.
                loadImage();
            }
        });

        // A click anywhere on the contact area acts like the contact info button, and it also
        // waits for adDetail.
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContactInfoClicked();
            }
        });

        // The share icons are local drawables, loaded through Glide like the other images.
        Glide.with(this).load(R.drawable.share_telegram).into(share_telegram);
        Glide.with(this).load(R.drawable.share_whatsapp).into(share_whatsapp);
        Glide.with(this).load(R.drawable.share_viber).into(share_viber);
        Glide.with(this).load(R.drawable.share_more).into(share_more);

        // Both factory methods set extras. An "id" extra takes precedence over "item", and with
        // neither the activity calls finish() without loading anything.
        String id = getIntent().getExtras().getString("id");
        if (id != null) {
            loadDetail(id, true);
        } else {
            currentAd = getIntent().getExtras().getParcelable("item");
            if (currentAd == null) {
                finish();
            } else {
                loadDetail(currentAd.getId(), false);
            }
        }
    }

    /**
     * The ad being shown. It is null only between an id-only start and the first successful detail
     * response.
     */
    Ad currentAd;
    /**
     * Set by bindDetail. It stays null until the first detail response arrives, and while it is
     * null the contact, share and image actions do nothing.
     */
    AdDetail adDetail;
    /**
     * The favorite state shown by the menu icon, toggled from the menu.
     */
    private boolean isFavorite = false;
    /**
     * The favorite state as first shown by showAd. Comparing it with isFavorite decides the
     * activity result.
     */
    private boolean wasFavorite = false;
    /**
     * True while the full-screen gallery overlay is visible. A back press and the overlay's close
     * icon both reset it.
     */
    boolean isFullGalleryOpen = false;
    // id of the last detail request, reused by the retry button
    private String requestedId;

    @OnClick(R.id.contact_info)
    public void onContactInfoClicked() {
        if (adDetail != null) {
            RequestManager.trackContactClick(currentAd.getId());
            ContactFragment.newInstance(currentAd, adDetail).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Each of the three direct share buttons passes a lowercase package-name substring to
     * shareToApp.
     */
    @OnClick(R.id.share_telegram)
    public void onTelegramShareClicked() {
        shareToApp("org.telegram.messenger");
    }

    @OnClick(R.id.share_whatsapp)
    public void onWhatsappShareClicked() {
        shareToApp("com.whatsapp");
    }

    @OnClick(R.id.share_viber)
    public void onViberShareClicked() {
        shareToApp("com.viber.voip");
    }

    @OnClick(R.id.share_more)
    public void onMoreShareClicked() {
        // Does nothing until the detail has loaded. Then it opens the system chooser with the ad's
        // share text, so any app that accepts plain text can receive it.
        if (adDetail == null) return;
        new ShareCompat.IntentBuilder(this).setType("text/plain").setText(adDetail.getShareText()).startChooser();
    }


    /**
     * Shows a list of image actions whose indices depend on whether the detail has a cover link.
     * With a non-empty cover there are three items: index 0 opens the link, 1 saves and 2 shares.
     * With an empty cover there are two items: index 0 saves and 1 shares. The listener shifts its
     * mapping using the same test.
     */
    @OnClick(R.id.image)
    public void onImageClicked() {
        if (adDetail == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This is checked at click time with the same test that builds the list below,
                // which keeps the index mapping aligned.
                boolean isCoverUrl = !adDetail.cover.equals("");
                if (which == 0) {
                    if (isCoverUrl) {
                        openCoverInBrowser();
                    } else {
                        downloadImage(false);
                    }
                } else if (which == 1) {
                    if (isCoverUrl) {
                        downloadImage(false);
                    } else {
                        shareImage();
                    }
                } else if (which == 2) {
                    shareImage();
                }
            }
        };

        if (!adDetail.cover.equals("")) {
            builder.setItems(new CharSequence[]{"باز کردن پیوند تصویر", "ذخیره تصویر", "اشتراک تصویر"},
                    listener);
        } else {
            builder.setItems(new CharSequence[]{"ذخیره تصویر", "اشتراک تصویر"},
                    listener);
        }
        builder.create().show();
    }

    /**
     * Hands the cover link to any activity that can view it as a URI.
     */
    final void openCoverInBrowser() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(adDetail.cover));
        startActivity(browserIntent);
    }

    /**
     * Downloads the ad's image into the file given by AdFiles.imageFile. When share is true it
     * then shares the file; otherwise it registers the file with the media scanner and reports
     * success. An existing file is never overwritten: the method only shows a toast and returns.
     * If the parent directory is missing and cannot be created, it returns without any message.
     */
    private void downloadImage(final boolean share) {
        final File imageFile = AdFiles.imageFile(currentAd);
        if (imageFile.exists()) {
            Toast.makeText(this, R.string.image_exists, Toast.LENGTH_LONG).show();
        } else {
            if (!(imageFile.getParentFile().isDirectory() || imageFile.getParentFile().mkdirs())) {
                return;
            }
            // The dialog is cancelable, and its dismiss listener below cancels the request, so
            // backing out of the dialog stops the download.
            final DownloadProgressDialog progressDialog = DownloadProgressDialog.newInstance("در حال دانلود تصویر آگهی ...");
            progressDialog.setCancelable(true);
            progressDialog.show(getSupportFragmentManager(), "");

            // The target path is computed again from currentAd, and it matches imageFile above.
            final DownloadRequest request = new DownloadRequest(currentAd.getImageUrl(), AdFiles.imageFile(currentAd).getAbsolutePath(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Dismissing here also fires the dismiss listener set below, which calls
                    // cancel on this request.
                    progressDialog.dismiss();
                    if (share) {
                        new ShareCompat.IntentBuilder(AdActivity.this).setType("image/jpeg").setText(currentAd.getTitle()).setStream(Uri.fromFile(imageFile)).startChooser();
                    } else {
                        // The response string is passed to the scanner as the file path, so the
                        // saved JPEG shows up in media apps.
                        MediaScannerConnection.scanFile(AdActivity.this, new String[]{response}, new String[]{"image/jpeg"}, null);
                        Toast.makeText(AdActivity.this, R.string.image_completed, Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // In share mode a failure shows no message; only the dialog closes.
                    if (!share) {
                        Toast.makeText(AdActivity.this, R.string.image_failed, Toast.LENGTH_LONG).show();
                    }
                    progressDialog.dismiss();
                }
            });
            // Set after the request is built because this listener needs the request in order to
            // cancel it.
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    request.cancel();
                }
            });
            // Nothing is downloaded until the request is added to the app-wide queue.
            App.getRequestQueue().add(request);
        }
    }

    /**
     * Shares the saved image directly when it already exists. Otherwise downloadImage(true)
     * fetches it first and shares it from its success callback.
     */
    final void shareImage() {
        File imageFile = AdFiles.imageFile(currentAd);
        if (imageFile.exists()) {
            new ShareCompat.IntentBuilder(AdActivity.this).setType("image/jpeg").setText(currentAd.getTitle()).setStream(Uri.fromFile(imageFile)).startChooser();
        } else {
            downloadImage(true);
        }
    }


    @Bind(R.id.discount)
    public TextView discount;

    @Bind(R.id.badge_image)
    public ImageView badge_image;

    @Bind(R.id.discount_layout)
    public FrameLayout discount_layout;

    /**
     * Fills the screen from currentAd, so currentAd must be set before this is called, and
     * DetailListener makes sure it is. It also starts the gallery, main image and related-ad
     * loads, and sets the favorite baseline used for the activity result.
     */
    final void showAd() {

        // View counting and analytics run only in release builds. Marking the ad as viewed locally
        // happens in every build.
        if (BuildConfig.BUILD_TYPE.equals("release")) {
            App.getRequestQueue().add(AdRequestFactory.viewRequest(currentAd.getId().trim()));
            AdRequestFactory.trackView(currentAd.getId().trim());
            Analytics.logAdView(currentAd.getId(), currentAd.getTitle());
        }

        FavoritesManager.markViewed(currentAd.getId().trim());

        // tracking pixel, loaded uncached on every view
        Glide.with(this)
                .load(AdRequestFactory.host() + "/atrk.gif?account=YOUR_ALEXA_ACCOUNT_ID")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .into(alexa);

        // A favorite ad redraws the menu so that the filled icon appears. Both flags start equal,
        // so the result stays RESULT_CANCELED until the user toggles the favorite.
        if (currentAd.isFav()) {
            wasFavorite = isFavorite = true;
            invalidateOptionsMenu();
        } else {
            isFavorite = wasFavorite = false;
        }
        title.setText(currentAd.getTitle());

        // A discount of "0" means none. The layout is only ever made visible here.
        // An ad without a colour keeps the badge's own colour.
        if (!currentAd.getDiscount().equals("0")){
            discount_layout.setVisibility(View.VISIBLE);
            discount.setText(currentAd.getDiscountText());

            // The badge tint uses the same colour as both the multiplier and the added offset of
            // the LightingColorFilter.
            if (!android.text.TextUtils.isEmpty(currentAd.getDiscountColor())) {
                int color = Color.parseColor(currentAd.getDiscountColor());
                badge_image.setColorFilter(new LightingColorFilter(color, color));
            }
        }

        // Both adapters are created empty here, and bindGallery fills them together when the
        // gallery response arrives. The header stays visible only for ads with a gallery.
        if (currentAd.hasGallery()) {
            galleryAdapter = new GalleryPagerAdapter(getSupportFragmentManager());
            galleryPager.setAdapter(galleryAdapter);
            indicator.setViewPager(galleryPager);

            fullGalleryAdapter = new FullGalleryAdapter(getSupportFragmentManager());
            galleryFullPager.setAdapter(fullGalleryAdapter);
            galleryFullPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // ViewPager page margins are in pixels, so this gap does not scale with screen
            // density.
            galleryFullPager.setPageMargin(10);
            fullIndicator.setViewPager(galleryFullPager);
            galleryToolbar.setNavigationIcon(new IconicsDrawable(this, "gmd-close").sizeDp(18).color(Color.WHITE));
            galleryToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing from the toolbar resets the same flag that onBackPressed checks.
                    isFullGalleryOpen = false;
                    ViewUtils.hide(galleryFullPagerLayout);
                }
            });

            //Inflate a menu to be displayed in the toolbar
            galleryToolbar.inflateMenu(R.menu.pager_full_gallery);

            // save or share the image shown in the full-screen gallery
            galleryToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Acts on the page currently shown in the full pager. Returning false leaves
                    // the click unconsumed.
                    GalleryFullFragment currentItem = fullGalleryAdapter.getItem(galleryFullPager.getCurrentItem());
                    if (menuItem.getItemId() == R.id.save) {
                        currentItem.saveImage();
                    } else if (menuItem.getItemId() == R.id.share) {
                        currentItem.shareImage();

                    }
                    return false;
                }
            });

            Menu menu = galleryToolbar.getMenu();
            menu.findItem(R.id.share).setIcon(new IconicsDrawable(this, "gmd-share").sizeDp(18).color(Color.WHITE));
            menu.findItem(R.id.save).setIcon(new IconicsDrawable(this, "gmd-save").sizeDp(18).color(Color.WHITE));


            // The gallery spinner, progressBar3, is hidden by either the success callback or the
            // error callback.
            getFadingView().setVisibility(View.VISIBLE);
            App.getRequestQueue().add(AdRequestFactory.galleryRequest(currentAd.getId(), new Response.Listener<Gallery>() {
                @Override
                public void onResponse(Gallery gallery) {
                    bindGallery(gallery);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    handleGalleryError(error);
                }
            }));
        } else {
            getFadingView().setVisibility(View.GONE);
        }

        // The main image loads for every ad. Related ads are fetched only for ads that are not
        // featured.
        loadImage();
        if (!currentAd.isFeatured()) {
            loadRelated();
        }
    }

    @Bind(R.id.header)
    public View headerView;
    @Bind(R.id.alexa)
    public ImageView alexa;
    @Bind(R.id.title)
    public TextView title;
    @Bind(R.id.description)
    public TextView description;

    @Bind(R.id.show_more_layout)
    public FrameLayout showMoreLayout;

    @Bind(R.id.show_more)
    public TextView showMore;

    @Bind(R.id.progressBar)
    public View progressBar;
    @Bind(R.id.progressBar2)
    public View progressBar2;
    @Bind(R.id.progressBar3)
    public View progressBar3;

    @Bind(R.id.gallery_pager)
    public ViewPager galleryPager;
    @Bind(R.id.gallery_full_pager)
    public ViewPager galleryFullPager;

    @Bind(R.id.indicator)
    public CircleIndicator indicator;

    @Bind(R.id.gallery_full_pager_layout)
    public View galleryFullPagerLayout;
    @Bind(R.id.full_indicator)
    public CircleIndicator fullIndicator;

    @Bind(R.id.gallery_toolbar)
    public Toolbar galleryToolbar;

    @Bind(R.id.contact_layout)
    public ContactLayout contactLayout;

    @Bind(R.id.contact_layout_parent)
    public View contactLayoutParent;

    @Bind(R.id.detail_retry_layout)
    public View detail_retry_layout;

    @Bind(R.id.detail_retry)
    public FloatingActionButton detail_retry;

    @Bind(R.id.image)
    public ImageView image;

    @Bind(R.id.image_retry_layout)
    public View image_retry_layout;

    @Bind(R.id.image_retry)
    public FloatingActionButton image_retry;


    @Bind(R.id.share_telegram)
    public ImageView share_telegram;
    @Bind(R.id.share_whatsapp)
    public ImageView share_whatsapp;
    @Bind(R.id.share_viber)
    public ImageView share_viber;
    @Bind(R.id.share_more)
    public ImageView share_more;

    @Bind(R.id.relation)
    public AutoFitGridLayout relation;
    @Bind(R.id.relation_layout)
    public View relationLayout;

    @Bind(R.id.contact_info)
    public View contactInfo;


    /**
     * Loads the main image with a listener whose callbacks always return false, so Glide still
     * sets the image on the target itself. On failure the retry layout replaces the spinner; on
     * success only the spinner is hidden. The null check skips these updates once the fields have
     * been cleared by unbind.
     */
    final void loadImage() {
        Glide.with(this)
                .load(currentAd.getImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (progressBar2 != null) {
                            ViewUtils.show(image_retry_layout);
                            progressBar2.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressBar2 != null) {
                            progressBar2.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .into(image);
    }

    /**
     * Remembers the id for the retry button before queuing the request. reload tells the listener
     * whether to rebuild currentAd from the response, as after an id-only start, or to keep the Ad
     * passed in the intent.
     */
    private void loadDetail(String id, boolean reload) {
        requestedId = id;
        App.getRequestQueue().add(AdRequestFactory.detailRequest(id, new DetailListener(reload), new DetailError()));
    }

    private void loadRelated() {
        // Related ads are looked up by the ad's group. An empty list or an error leaves the
        // related section as it was.
        App.getRequestQueue().add(AdRequestFactory.relatedRequest(currentAd.getGroup(), new Response.Listener<AdList>() {
            @Override
            public void onResponse(AdList response) {
                if (response.items.size() > 0) {
                    relationLayout.setVisibility(View.VISIBLE);
                    relation.addAds(response.items);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }


    /**
     * Runs again on every invalidateOptionsMenu, so the icon and the activity result both follow
     * the latest favorite state. Example: for an ad first shown as a favorite (wasFavorite true),
     * unfavoriting it gives isFavorite false, so the result is RESULT_OK; favoriting it again
     * gives RESULT_CANCELED. Either way the result intent carries currentAd when it exists.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_ad, menu);
        if (isFavorite) {
            menu.findItem(R.id.fav).setIcon(new IconicsDrawable(this, "gmd-favorite").sizeDp(18).color(Color.WHITE));
        } else {
            menu.findItem(R.id.fav).setIcon(new IconicsDrawable(this, "gmd-favorite-border").sizeDp(18).color(Color.WHITE));
        }
        if (isFavorite != wasFavorite) {
            setResult(RESULT_OK, createResultIntent());
        } else {
            setResult(RESULT_CANCELED, createResultIntent());
        }
        menu.findItem(R.id.share).setIcon(new IconicsDrawable(this, "gmd-share").sizeDp(18).color(Color.WHITE));
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity. The favorite toggle needs only currentAd, while sharing needs
        // the loaded detail. Cases other than home fall through to the parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.fav && currentAd != null) {
            if (isFavorite) {
                isFavorite = false;
                // The favorite store is keyed by the trimmed id, as in showAd.
                FavoritesManager.removeFavorite(currentAd.getId().trim());
            } else {
                FavoritesManager.addFavorite(currentAd.getId().trim());
                isFavorite = true;
            }
            invalidateOptionsMenu();
        } else if (item.getItemId() == R.id.share && adDetail != null) {
            new ShareCompat.IntentBuilder(this).setType("text/plain").setText(adDetail.getShareText()).startChooser();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_ad;
    }

    /**
     * The header is the view the parent treats as fading. showAd shows it only for ads with a
     * gallery.
     */
    @Override
    public View getFadingView() {
        return headerView;
    }

    @Override
    public String getTitleText() {
        // Empty until an Ad exists, which happens only after a successful id request.
        return currentAd == null ? "" : currentAd.getTitle();
    }

    /**
     * Must run after showAd, because it reads the phone, mobile and address lists from currentAd.
     * It stores the detail, fills the description and contact section, and hides the main spinner
     * after a short delay.
     */
    private void bindDetail(AdDetailResponse response) {
        adDetail = response.getAdDetail();
        description.setText(adDetail.description);
        // Waits 500 ms so the text has been laid out and getLineCount reflects wrapping. For
        // example, a description that wraps to 8 lines is cut to 5 with an ellipsis and the
        // show-more strip appears. A description of 5 lines or fewer keeps its full height, and
        // the strip is hidden.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (description != null) {
                    if (description.getLineCount() > 5) {
                        description.setMaxLines(5);
                        description.setEllipsize(TextUtils.TruncateAt.END);
                        showMoreLayout.setVisibility(View.VISIBLE);
                    } else {
                        showMoreLayout.setVisibility(View.GONE);
                    }
                }
            }
        }, 500);

        contactLayout.addPhoneNumbers(currentAd.getPhoneList(), currentAd.getMobileList());
        ArrayList<WebSite> websites = new ArrayList<>();

        // Null or blank links are skipped. Each link's label depends on which field it came from.
        if (adDetail.website != null && !adDetail.website.trim().equals("")) {
            websites.add(new WebSite("مشاهده وب سایت", adDetail.website.trim()));
        }
        if (adDetail.gallery != null && !adDetail.gallery.trim().equals("")) {
            websites.add(new WebSite("مشاهده کاتالوگ", adDetail.gallery.trim(), "gmd-web-asset"));
        }
        if (adDetail.instagram != null && !adDetail.instagram.trim().equals("")) {
            // The social field is classified by substring. A link containing "instagram" gets that
            // label and icon, one containing "telegram" gets the channel entry, and anything else
            // gets a generic social entry.
            if (adDetail.instagram.contains("instagram")) {
                websites.add(new WebSite("مشاهده صفحه اینستاگرام", adDetail.instagram.trim(), "gmd-photo-camera"));
            } else if (adDetail.instagram.contains("telegram")) {
                websites.add(new WebSite("مشاهده کانال تلگرام", adDetail.instagram.trim(), "gmd-send"));
            } else {
                websites.add(new WebSite("مشاهده صفحه در شبکه اجتماعی", adDetail.instagram.trim(), "gmd-star-border"));
            }
        }

        // Links are added to the contact section only for featured ads, although the list is built
        // for every ad.
        if (currentAd.isFeatured()) {
            contactLayout.addWebSites(websites, new FormItem(currentAd.getId()));
        }
        contactLayout.setAddresses(currentAd.getAddresses());

        // The contact section stays hidden when no phone, link or address produced a child view.
        if (contactLayout.getChildCount() > 0) {
            ViewUtils.show(contactLayoutParent);
        }
        // Calls the scroll handler with zero offsets, so it runs once for the top position without
        // waiting for a scroll event.
        onScrollChange(scrollView, 0, 0, 0, 0);
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check skips this step when the views have already been cleared by
                // unbind.
                if (progressBar != null) {
                    ViewUtils.hide(progressBar);
                    onDetailLayoutDone();
                }
            }
        }, 500);
    }

    final void onDetailLayoutDone() {
    }

    FullGalleryAdapter fullGalleryAdapter;

    /**
     * Appends one small fragment and one full-screen fragment per photo, in the same order, so
     * page i of galleryPager and page i of galleryFullPager show the same photo. The tap handler
     * relies on this to open the full pager at the matching index.
     */
    private void bindGallery(Gallery gallery) {
        ViewUtils.hide(progressBar3);
        for (Photo photo : gallery.getPhotos()) {
            GalleryFragment fragment = GalleryFragment.newInstance(photo.getUrl());
            fragment.setListener(new OnGalleryTapListener() {
                @Override
                public void onTap() {
                    galleryFullPager.setCurrentItem(galleryPager.getCurrentItem());
                    ViewUtils.show(galleryFullPagerLayout);
                    isFullGalleryOpen = true;
                }
            });

            galleryAdapter.addFragment(fragment);
            fullGalleryAdapter.addFragment(GalleryFullFragment.newInstance(photo.getUrl()));
        }
        // Both adapters are notified once, after all fragments have been added.
        galleryAdapter.notifyDataSetChanged();
        fullGalleryAdapter.notifyDataSetChanged();
    }

    private void handleDetailError(VolleyError error) {
        // Connection and timeout failures are logged as the server being unreachable. Every
        // failure, of any kind, swaps the spinner for the retry layout.
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            Analytics.logEvent("COM_IS_DOWN");
        }
        ViewUtils.hide(progressBar);
        ViewUtils.show(detail_retry_layout);
    }

    /**
     * Gallery failures only hide the gallery spinner; they have no retry.
     */
    private void handleGalleryError(VolleyError error) {
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            Analytics.logEvent("COM_IS_DOWN");
        }
        ViewUtils.hide(progressBar3);
    }

    @Override
    protected void onResume() {
        // The permission helper is given this activity each time it resumes, and
        // onRequestPermissionsResult forwards results to it.
        super.onResume();
        Permiso.getInstance().setActivity(this);
    }


    @Override
    public void onBackPressed() {
        // A back press first closes the full-screen gallery, and only a second back press leaves
        // the activity.
        if (isFullGalleryOpen) {
            isFullGalleryOpen = false;
            ViewUtils.hide(galleryFullPagerLayout);
            return;
        }
        super.onBackPressed();
    }

    private class DetailError implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            handleDetailError(error);
        }
    }

    /**
     * Always returns an intent, and attaches the Ad only when one exists.
     */
    private Intent createResultIntent() {
        Intent intent = new Intent();
        if (currentAd != null) {
            Bundle b = new Bundle();
            b.putParcelable("item", currentAd);
            intent.putExtras(b);
        }
        return intent;
    }

    private class DetailListener implements Response.Listener<AdDetailResponse> {

        private final boolean reload;

        DetailListener(boolean reload) {
            this.reload = reload;
        }

        @Override
        public void onResponse(AdDetailResponse response) {
            // An id-only start has no Ad yet, so one is built from the detail before showAd, which
            // needs it.
            if (reload) {
                currentAd = Ad.fromAdDetail(response.getAdDetail());
            }
            showAd();
            bindDetail(response);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Permiso.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    private GalleryPagerAdapter galleryAdapter;

    /**
     * Sends the share text straight to the first plain-text send handler whose package name or
     * activity name contains the given substring. The loop stops at the first match, so when
     * several entries match, the order returned by the package manager decides which one is used.
     * When nothing matches, including when there are no handlers at all, a toast is shown.
     */
    private void shareToApp(String app) {
        if (adDetail == null) return;
        Boolean wasSuccess = false;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        List<ResolveInfo> resInfos = App.getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
        if (!resInfos.isEmpty()) {
            for (ResolveInfo resInfo : resInfos) {
                // Names are lowercased before matching, so the substring passed in must be
                // lowercase to match.
                String packageName = resInfo.activityInfo.packageName.toLowerCase();
                String name = resInfo.activityInfo.name.toLowerCase();
                if (packageName.contains(app) || name.contains(app)) {
                    shareIntent.setPackage(resInfo.activityInfo.packageName);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, adDetail.getTitle());
                    shareIntent.putExtra(Intent.EXTRA_TEXT, adDetail.getShareText());
                    startActivity(Intent.createChooser(shareIntent, "اشتراک آگهی"));
                    wasSuccess = true;
                    break;
                }
            }
        }

        if (!wasSuccess) {
            Toast.makeText(App.getContext(), "برنامه مورد نظر بر روی دستگاه شما نصب نمی باشد .", Toast.LENGTH_SHORT).show();
        }
    }
}
