/*
 * Shows one image from a URL in a zoomable PhotoView, with a progress indicator and a retry
 * button, and can save the image to storage or share it. newInstance packs the URL and two flags
 * into the arguments, onCreate reads them back, and onViewCreated wires the buttons and starts
 * loadImage. The Glide listener in loadImage switches between the progress bar and the retry
 * button. It checks for null views because onDestroyView clears the request and then unbinds. Taps
 * go to the hosting GalleryActivity, which the fragment casts its activity to.
 */
package com.pridevia.news.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevia.news.AppStorage;
import com.pridevia.news.R;
import com.pridevia.news.activities.GalleryActivity;
import com.pridevia.news.helpers.BitmapFiles;
import com.pridevia.news.widgets.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class GalleryFragment extends Fragment {

    /**
     * The URL serves as the Glide model for both display and saving, and as the key passed to
     * AppStorage.imagePath.
     */
    private String imageUrl;
    /**
     * Holds the latest display request, so onDestroyView can clear it. Each loadImage call
     * replaces it.
     */
    private Target<Drawable> imageTarget;
    @Bind(R.id.image)
    public PhotoView imageView;
    @Bind(R.id.layout)
    public RelativeLayout layout;
    @Bind(R.id.progressBar)
    public View progressBar;
    @Bind(R.id.retryButton)
    public FloatingActionButton retryButton;
    /**
     * When false, loadImage bypasses both the memory and disk caches so the image is fetched anew.
     */
    private boolean withCache = true;
    /**
     * When true, a failed load also opens the retry dialog, in addition to showing the retry
     * button.
     */
    boolean withMessage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is not checked for null here, so the fragment needs the bundle that
        // newInstance sets.
        imageUrl = getArguments().getString("image");
        withCache = getArguments().getBoolean("withCache", true);
        withMessage = getArguments().getBoolean("withMessage", false);
    }

    /**
     * The values go into the arguments bundle rather than fields, so onCreate can read them again
     * when the system re-creates the fragment.
     */
    public static GalleryFragment newInstance(String image, boolean withCache, boolean withMessage) {
        Bundle args = new Bundle();
        args.putString("image", image);
        args.putBoolean("withCache", withCache);
        args.putBoolean("withMessage", withMessage);
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Fills the @Bind fields through the generated binder. onViewCreated uses them right
        // after, so binding has to happen here first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        retryButton.setImageDrawable(new IconicsDrawable(getContext(),
                GoogleMaterial.Icon.gmd_refresh).sizeDp(15).color(Color.WHITE).paddingDp(3));
        retryButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.colorAccent));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });

        // A tap on the image toggles the activity's controls. The cast in getGalleryActivity fails
        // if the host is any other activity.
        imageView.setOnViewTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                getGalleryActivity().toggleControls();
            }
        });

        loadImage();
    }

    /**
     * Each call shows the progress bar, hides the retry button and starts a new request. The retry
     * button and the error dialog both come back here.
     */
    final void loadImage() {
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        RequestListener<Drawable> listener = new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The model is cast to String because imageUrl, a String, is what gets loaded.
                return handleException(e, (String) model, target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Turns Glide's DataSource into a flag that is true only for a memory-cache hit.
                return handleResourceReady(resource, (String) model,
                        target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
            }

            // A null progressBar means the views were unbound, so nothing is touched. Returning
            // false leaves Glide's default failure handling in place.
            public boolean handleException(Exception e, String model, Target<Drawable> target, boolean isFirstResource) {
                if (progressBar != null) {
                    if (withMessage)
                        showErrorDialog();
                    progressBar.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }
                return false;
            }

            // Returning false lets Glide put the drawable into imageView itself. This method only
            // hides the progress bar.
            public boolean handleResourceReady(Drawable resource, String model, Target<Drawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return false;
            }
        };

        // Integer.MIN_VALUE keeps the original image size
        if (withCache) {
            // In the uncached branch, two loads made a few milliseconds apart get different
            // time-based signatures. Because of that they never share a cache entry.
            imageTarget = Glide.with(getActivity())
                    .load(imageUrl)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .listener(listener).into(imageView);
        } else {
            // no disk cache, skip memory cache and use a fresh signature so the image is downloaded again
            imageTarget = Glide.with(getActivity())
                    .load(imageUrl)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .listener(listener)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .into(imageView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // imageTarget is still null if loadImage never ran.
        if (imageTarget != null)
            Glide.with(this).clear(imageTarget);
        // Unbind comes last, after imageTarget has been cleared. From here on the load
        // callbacks see null views.
        ButterKnife.unbind(this);
    }


    public String getImageUrl() {
        return imageUrl;
    }


    /**
     * Shared between saveImage and its Glide callbacks. It stays null until a save needs a
     * download, and each download replaces it.
     */
    LoadingDialog saveDialog;

    /**
     * If the file for this URL already exists, only the success message appears. Otherwise the
     * bitmap is downloaded behind a loading dialog, written with BitmapFiles.save and handed to
     * the media scanner.
     */
    public void saveImage() {
        // The same URL gives the same path, so saving an image a second time finds the file
        // already there.
        final File file = new File(AppStorage.imagePath(getImageUrl()));
        if (file.exists()) {
            Toast.makeText(
                    getActivity(),
                    "تصویر با موفقیت در پوشه Example/ExampleReader در حافظه جانبی شما ذخیره شد .\n\n" +
                            "تصویر از طریق گالری قابل مشاهده می باشد .",
                    Toast.LENGTH_LONG).show();
        } else {

            // The request starts before saveDialog is assigned further down. That is why
            // onResourceReady checks saveDialog for null before dismissing it.
            final Target<Bitmap> request = Glide
                    .with(this)
                    .asBitmap()
                    .load(getImageUrl())
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (saveDialog != null && saveDialog.isShowing())
                                saveDialog.dismiss();
                            // BitmapFiles.save reports success as a boolean, and that result picks
                            // the success or failure message.
                            if (BitmapFiles.save(resource, file)) {
                                // let the media scanner add the file to the gallery
                                getActivity().sendBroadcast(new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                Toast.makeText(
                                        getActivity(),
                                        "تصویر با موفقیت در پوشه Example/ExampleReader در حافظه جانبی شما ذخیره شد .\n\n" +
                                                "تصویر از طریق گالری قابل مشاهده می باشد .",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(
                                        getActivity(),
                                        "مشکلی در دریافت تصویر بوجود آمده \u066c لطفا مجددا سعی کنید .",
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // Dismisses the loading dialog and reports that the download failed.
                            super.onLoadFailed(errorDrawable);
                            saveDialog.dismiss();
                            Toast.makeText(
                                    getActivity(),
                                    "مشکلی در دریافت تصویر بوجود آمده \u066c لطفا مجددا سعی کنید .",
                                    Toast.LENGTH_LONG).show();
                        }
                    });

            // The dialog cannot be dismissed by back or an outside touch. Its cancel button is the
            // only way out, and it clears the pending request first.
            saveDialog = LoadingDialog.create(getActivity())
                    .setCancelable(false)
                    .setButton("انصراف", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing the request cancels the download, so its callbacks no
                            // longer write the file or show a message.
                            if (request != null) {
                                Glide.with(GalleryFragment.this)
                                        .clear(request);
                            }
                            dialog.dismiss();
                        }
                    });
            // Shows the dialog with its "saving" text. It stays until the download finishes or the
            // cancel button clears the request.
            saveDialog.show("در حال ذخیره تصویر ...");

        }
    }

    public void shareImage() {
        // Call only once the image has loaded. The drawable is cast to BitmapDrawable, and this
        // line is outside the try.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        try {
            final File file = new File(getActivity()
                    .getExternalCacheDir() + "/images/image.png");
            boolean saved = BitmapFiles.save(bitmap, file);
            // If saving fails, no chooser opens and no message is shown. Anything in the try that
            // throws shows a message.
            if (saved) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                getActivity().startActivity(Intent.createChooser(intent, "اشتراک تصویر")
                );
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "مشکلی در اشتراک تصویر بوجود آمده \u066c لطفا مجددا سعی کنید .", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The cast makes GalleryActivity the required host for this fragment.
     */
    public GalleryActivity getGalleryActivity() {
        return (GalleryActivity) getActivity();
    }

    /**
     * The retry button reruns loadImage. The cancel button has a null listener, so it only closes
     * the dialog.
     */
    public void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("خطا در بارگذاری");
        builder.setMessage("دسترسی شما به اینترنت قطع و یا ضعیف میباشد مجددا سعی نمایید .");
        builder.setPositiveButton("تلاش مجدد", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadImage();
            }
        });
        builder.setNegativeButton("انصراف", null);
        builder.create().show();
    }

}
