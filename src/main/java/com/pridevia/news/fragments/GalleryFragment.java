package com.pridevia.news.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.a.v;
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
import com.c.a.g_2;
import com.c.a.h.b.k;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows one image from imageUrl in a zoomable view, with a spinner while it loads and a retry
 * button if loading fails. Create it through newInstance so the arguments exist.
 */
public class GalleryFragment extends Fragment {

    private String imageUrl;
    private k<com.c.a.d.d.b.b_2> imageTarget;
    @Bind(R.id.image)
    public PhotoView imageView;
    @Bind(R.id.layout)
    public RelativeLayout layout;
    @Bind(R.id.progressBar)
    public View progressBar;
    @Bind(R.id.retryButton)
    public FloatingActionButton retryButton;
    /**
     * Default matches the fallback used in onCreate when the argument is absent.
     */
    private boolean withCache = true;
    boolean withMessage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is not null-checked, so a fragment built without newInstance fails here.
        imageUrl = getArguments().getString("image");
        withCache = getArguments().getBoolean("withCache", true);
        withMessage = getArguments().getBoolean("withMessage", false);
    }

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
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        retryButton.setImageDrawable(new com.mikepenz.iconics.d_2(getContext(),
                com.mikepenz.google_material_typeface_library.a_2.gmd_refresh).h(15).a(Color.WHITE).f(3));
        retryButton.setBackgroundTintList(android.support.v4.b.a_2.b(getContext(), R.color.colorAccent));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });

        imageView.setOnViewTapListener(new uk.co.senab.photoview.k() {
            @Override
            public void a(View view, float x, float y) {
                // A tap on the image casts the host to GalleryActivity, so this fragment only
                // works inside that activity.
                getGalleryActivity().toggleControls();
            }
        });

        // Runs after ButterKnife.bind in onCreateView, because loadImage needs the bound views.
        loadImage();
    }

    final void loadImage() {
        // Every call, whether the first load or a retry, starts again from the spinner state.
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        com.c.a.h.e listener = new com.c.a.h.e() {

            @Override
            public boolean onException(Exception e, Object model, k target, boolean isFirstResource) {
                return handleException(e, (String) model, (k<com.c.a.d.d.b.b_2>) target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, k target, boolean isFromMemoryCache, boolean isFirstResource) {
                return handleResourceReady((com.c.a.d.d.b.b_2) resource, (String) model,
                        (k<com.c.a.d.d.b.b_2>) target, isFromMemoryCache, isFirstResource);
            }

            public boolean handleException(Exception e, String model, k<com.c.a.d.d.b.b_2> target, boolean isFirstResource) {
                // progressBar is nulled when the view is unbound in onDestroyView. A result that
                // arrives after that changes no views and shows no dialog.
                if (progressBar != null) {
                    if (withMessage)
                        showErrorDialog();
                    progressBar.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }
                return false;
            }

            public boolean handleResourceReady(com.c.a.d.d.b.b_2 resource, String model, k<com.c.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return false;
            }
        };

        // Integer.MIN_VALUE keeps the original image size
        if (withCache) {
            imageTarget = g_2.a(getActivity())
                    .a(imageUrl)
                    .a(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .a(listener).a(imageView);
        } else {
            // no disk cache, skip memory cache and use a fresh signature so the image is downloaded again
            imageTarget = g_2.a(getActivity())
                    .a(imageUrl)
                    .a(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .a(listener)
                    .a(com.c.a.d.b.e.NONE)
                    .a(true)
                    .a(new com.c.a.i.c_2(String.valueOf(System.currentTimeMillis())))
                    .a(imageView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // imageTarget stays null only if loadImage never ran for this view.
        if (imageTarget != null)
            g_2.a(imageTarget);
        // Unbind comes last, after imageTarget has been handed to g_2.a. From here on the load
        // callbacks see null views.
        ButterKnife.unbind(this);
    }


    public String getImageUrl() {
        return imageUrl;
    }


    LoadingDialog saveDialog;

    /**
     * If a file already exists at the storage path, success is reported without downloading again.
     * The file's content is not checked.
     */
    public void saveImage() {
        String storePath = AppStorage.imagePath(getImageUrl());
        final File file = new File(storePath);
        if (file.exists()) {
            Toast.makeText(
                    getActivity(),
                    "تصویر با موفقیت در پوشه Example/ExampleReader در حافظه جانبی شما ذخیره شد .\n\n" +
                            "تصویر از طریق گالری قابل مشاهده می باشد .",
                    Toast.LENGTH_LONG).show();
        } else {

            // The dialog is only assigned after this call returns. The success callback therefore
            // checks saveDialog for null before closing it.
            final k<Bitmap> request = g_2
                    .a(this)
                    .a(getImageUrl())
                    .h()
                    .a(new com.c.a.h.b.g<Bitmap>() {

                        @Override
                        public void a(Bitmap resource, com.c.a.h.a.d_2<? super Bitmap> glideAnimation) {
                            // The dialog is closed before writing, so it never stays open, whether
                            // the save succeeds or fails.
                            if (saveDialog != null && saveDialog.isOpen())
                                saveDialog.close();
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
                        public void a(Exception e, Drawable errorDrawable) {
                            super.a(e, errorDrawable);
                            saveDialog.close();
                            Toast.makeText(
                                    getActivity(),
                                    "مشکلی در دریافت تصویر بوجود آمده \u066c لطفا مجددا سعی کنید .",
                                    Toast.LENGTH_LONG).show();
                        }
                    });

            // The dialog cannot be dismissed by back or an outside touch. Its cancel button is the
            // only way out, and it passes the pending request to g_2.a first.
            saveDialog = LoadingDialog.with(getActivity())
                    .cancelable(false)
                    .cancelButton("انصراف", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (request != null) {
                                g_2
                                        .a(request);
                            }
                            dialog.dismiss();
                        }
                    });
            saveDialog.open("در حال ذخیره تصویر ...");

        }
    }

    public void shareImage() {
        // Call only once the image has loaded. The drawable is cast to com.c.a.d.d.a.j, and this
        // line is outside the try.
        Bitmap bitmap = ((com.c.a.d.d.a.j) imageView.getDrawable()).b();

        try {
            // The file name is fixed, so each share overwrites the previous image.
            final File file = new File(getActivity()
                    .getExternalCacheDir() + "/images/image.png");
            boolean saved = BitmapFiles.save(bitmap, file);
            // If saving fails, or anything in the try throws, no chooser opens and no message is
            // shown.
            if (saved) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                getActivity().startActivity(Intent.createChooser(intent, "اشتراک تصویر")
                );
            }
        } catch (Exception e) {
        }
    }

    public GalleryActivity getGalleryActivity() {
        return (GalleryActivity) getActivity();
    }

    /**
     * "Retry" runs loadImage again. "Cancel" only closes the dialog.
     */
    public void showErrorDialog() {
        v builder = new v(getActivity());
        builder.a("خطا در بارگذاری");
        builder.b("دسترسی شما به اینترنت قطع و یا ضعیف میباشد مجددا سعی نمایید .");
        builder.a("تلاش مجدد", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadImage();
            }
        });
        builder.b("انصراف", null);
        builder.b().show();
    }

}
