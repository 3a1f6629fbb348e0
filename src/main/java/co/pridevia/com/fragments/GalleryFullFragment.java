package co.pridevia.com.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import co.pridevia.com.AdFiles;
import co.pridevia.com.activities.AdActivity;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.b.a.p;
import com.b.a.q;
import com.pridevia.news.App;
import com.pridevia.news.R;
import com.c.a.d.d.b.b_2;
import com.c.a.g_2;
import com.c.a.h.b.k;
import com.c.a.h.e;
import com.mikepenz.iconics.IconicsDrawable;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.File;

/**
 * Full-screen zoomable image with a retry button, plus save and open actions that download to
 * AdFiles.getImageFile(imageUrl).
 */
public class GalleryFullFragment extends BaseFragment {

    private k<b_2> imageTarget;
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
        imageUrl = getArguments().getString("image");
    }


    public static GalleryFullFragment newInstance(String imageUrl) {
        Bundle b = new Bundle();
        // The stripped URL is both the load source and the key for the local file, so save and
        // open look up the same file.
        b.putString("image", imageUrl.replace("\n", "").replace("\r", "").replace(" ", ""));
        GalleryFullFragment fragment = new GalleryFullFragment();
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to be AdActivity. Any other host throws
        // ClassCastException here.
        imageView.getController().a(((AdActivity) getActivity()).galleryFullPager);
        imageView.getController().a().a(10f);


        IconicsDrawable retryIcon = new IconicsDrawable(getActivity(), "gmd-refresh")
                .h(15).a(Color.WHITE).f(2);

        imageRetry.setImageDrawable(retryIcon);

        loadImage();
    }

    /**
     * There is no automatic retry here. A failure hides the progress bar and shows imageRetry, and
     * the next load waits for a tap.
     */
    private void loadImage() {
        if (imageTarget != null && imageTarget.a() != null && imageTarget.a().f()) {
            imageTarget.a().d();
        }
        imageTarget = g_2.a(getActivity()).a(imageUrl)
                .a(new e<String, b_2>() {
                    @Override
                    public boolean onException(Exception e, String model, k<b_2> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        imageRetry.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(b_2 resource, String model, k<b_2> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        imageRetry.setVisibility(View.GONE);
                        return false;
                    }
                })
                .a(imageView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imageTarget != null) {
            g_2.a(imageTarget);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_gallery;
    }

    public void saveImage() {
        downloadImage(false);
    }

    public void viewImage() {
        openImage();
    }

    // openAfter: open the image once downloaded instead of announcing it to the media scanner
    private void downloadImage(final boolean openAfter) {
        final File destinationFile = AdFiles.getImageFile(imageUrl);
        if (destinationFile.exists()) {
            Toast.makeText(getActivity(), R.string.image_exists, Toast.LENGTH_LONG).show();
        } else if (destinationFile.getParentFile().isDirectory() || destinationFile.getParentFile().mkdirs()) {
            final DownloadProgressDialog dialog = DownloadProgressDialog.newInstance("در حال دانلود تصویر ...");
            dialog.setCancelable(true);
            dialog.show(getChildFragmentManager(), "");
            final com.b.a.d.a_2 downloader = new com.b.a.d.a_2(imageUrl,
                    destinationFile.getAbsolutePath(), new q<String>() {
                @Override
                public void a(String response) {
                    dialog.dismiss();
                    if (openAfter) {
                        a.a.a.a.b_2.a(getActivity())
                                .a(Uri.fromFile(destinationFile)).a();
                    } else {
                        // The path received on success is registered with the media scanner as
                        // image/jpeg, whatever the URL's extension.
                        MediaScannerConnection.scanFile(getActivity(),
                                new String[]{response}, new String[]{"image/jpeg"}, null);
                        Toast.makeText(getActivity(), R.string.image_completed, Toast.LENGTH_LONG).show();
                    }
                }
            }, new p() {
                @Override
                public void a(com.b.a.b.g error) {
                    // When opening rather than saving, a failure gives no toast and the dialog
                    // just closes.
                    if (!openAfter) {
                        Toast.makeText(getActivity(), R.string.image_failed, Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }
            });
            // dismissing the dialog cancels the download
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    downloader.h();
                }
            });
            // The dismiss listener is set before the request is queued, so a cancel at any point
            // after queueing reaches the downloader.
            App.getInstance().addToRequestQueue(downloader);
        }
    }

    /**
     * Uses the local copy when present. Otherwise it downloads first and opens the file on
     * success.
     */
    private void openImage() {
        File destinationFile = AdFiles.getImageFile(imageUrl);
        if (destinationFile.exists()) {
            a.a.a.a.b_2.a(getActivity()).a(Uri.fromFile(destinationFile)).a();
        } else {
            downloadImage(true);
        }
    }

    /**
     * The button stays hidden unless this load fails again.
     */
    @OnClick(R.id.image_retry)
    public void onImageRetryClicked() {
        imageRetry.setVisibility(View.GONE);
        loadImage();
    }
}
