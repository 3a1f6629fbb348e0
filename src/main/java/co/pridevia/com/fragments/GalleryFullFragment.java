/*
 * Displays one image full screen with pinch zoom inside the host activity's pager, and lets the
 * host save or share it. A failed load swaps the progress wheel for a retry button, and a click on
 * that button starts the load again. saveImage and shareImage both work on the local file that
 * AdFiles maps the image URL to. Saving downloads that file unless it exists; sharing sends it,
 * downloading it first when it is missing. A download shows a cancellable progress dialog, and
 * closing the dialog for any reason cancels the download.
 */
package co.pridevia.com.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import butterknife.Bind;
import butterknife.OnClick;

import co.pridevia.com.AdFiles;
import co.pridevia.com.DownloadRequest;
import co.pridevia.com.activities.AdActivity;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridevia.news.App;
import com.pridevia.news.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mikepenz.iconics.IconicsDrawable;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.File;

/**
 * Full-screen zoomable image with a retry button, plus save and share actions that download to
 * AdFiles.getImageFile(imageUrl).
 */
public class GalleryFullFragment extends BaseFragment {

    /**
     * Kept so a load still running can be cleared before a retry and in onDestroyView.
     */
    private Target<Drawable> imageTarget;
    @Bind(R.id.image)
    public GestureImageView imageView;
    @Bind(R.id.progressBar)
    public ProgressWheel progressBar;
    @Bind(R.id.layout)
    public RelativeLayout layout;
    @Bind(R.id.image_retry)
    public FloatingActionButton imageRetry;
    private String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from newInstance, which stores the stripped URL under this key.
        imageUrl = getArguments().getString("image");
    }


    public static GalleryFullFragment newInstance(String imageUrl) {
        Bundle b = new Bundle();
        // The stripped URL is both the load source and the key for the local file, so save and
        // share look up the same file.
        b.putString("image", imageUrl.replace("\n", "").replace("\r", "").replace(" ", ""));
        GalleryFullFragment fragment = new GalleryFullFragment();
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the host to AdActivity, so the fragment works only inside that activity; linking
        // the pager lets a swipe move between pages as well as pan the zoomed image.
        imageView.getController().enableScrollInViewPager(((AdActivity) getActivity()).galleryFullPager);
        // Allows zoom up to ten times the fitted size.
        imageView.getController().getSettings().setMaxZoom(10f);


        IconicsDrawable retryIcon = new IconicsDrawable(getActivity(), "gmd-refresh")
                .sizeDp(15).color(Color.WHITE).paddingDp(2);

        imageRetry.setImageDrawable(retryIcon);

        loadImage();
    }

    private void loadImage() {
        // Clears a load that is still in flight, so a retry does not run alongside the earlier
        // request.
        if (imageTarget != null && imageTarget.getRequest() != null && imageTarget.getRequest().isRunning()) {
            imageTarget.getRequest().clear();
        }
        imageTarget = Glide.with(getActivity()).load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // After a failure the wheel is hidden and the retry button becomes the
                        // only way to load again.
                        progressBar.setVisibility(View.GONE);
                        imageRetry.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Also hides the retry button, so a load that succeeds after a retry
                        // leaves no button behind.
                        imageRetry.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imageTarget != null) {
            // Cancels any pending load and releases the image that is bound to this view.
            Glide.with(this).clear(imageTarget);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_gallery;
    }

    public void saveImage() {
        downloadImage(false);
    }

    public void shareImage() {
        shareImageFile();
    }

    // share: share the image once downloaded instead of announcing it to the media scanner
    private void downloadImage(final boolean share) {
        final File destinationFile = AdFiles.getImageFile(imageUrl);
        // An existing file ends the save with a toast and no download, so a second save of the
        // same image never fetches it again.
        if (destinationFile.exists()) {
            Toast.makeText(getActivity(), R.string.image_exists, Toast.LENGTH_LONG).show();
        } else if (destinationFile.getParentFile().isDirectory() || destinationFile.getParentFile().mkdirs()) {
            final DownloadProgressDialog dialog = DownloadProgressDialog.newInstance("در حال دانلود تصویر ...");
            dialog.setCancelable(true);
            dialog.show(getChildFragmentManager(), "");
            final DownloadRequest downloader = new DownloadRequest(imageUrl,
                    destinationFile.getAbsolutePath(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    dialog.dismiss();
                    if (share) {
                        new ShareCompat.IntentBuilder(getActivity()).setType("image/jpeg")
                                .setStream(Uri.fromFile(destinationFile)).startChooser();
                    } else {
                        // scanFile takes the response string as the path to index, with the JPEG
                        // MIME type, so the saved image appears in media apps.
                        MediaScannerConnection.scanFile(getActivity(),
                                new String[]{response}, new String[]{"image/jpeg"}, null);
                        Toast.makeText(getActivity(), R.string.image_completed, Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // When sharing rather than saving, a failure gives no toast and the dialog
                    // just closes.
                    if (!share) {
                        Toast.makeText(getActivity(), R.string.image_failed, Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }
            });
            // dismissing the dialog cancels the download
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    downloader.cancel();
                }
            });
            // The request joins the app's Volley queue only after the dismiss listener is
            // attached, so closing the dialog can cancel it.
            App.getRequestQueue().add(downloader);
        }
    }

    /**
     * Uses the local copy when present. Otherwise it downloads first and shares the file on
     * success.
     */
    private void shareImageFile() {
        File destinationFile = AdFiles.getImageFile(imageUrl);
        if (destinationFile.exists()) {
            new ShareCompat.IntentBuilder(getActivity()).setType("image/jpeg").setStream(Uri.fromFile(destinationFile)).startChooser();
        } else {
            downloadImage(true);
        }
    }

    @OnClick(R.id.image_retry)
    public void onImageRetryClicked() {
        // Hides the button before loading; the load's callbacks show it again only if this try
        // also fails.
        imageRetry.setVisibility(View.GONE);
        loadImage();
    }
}
