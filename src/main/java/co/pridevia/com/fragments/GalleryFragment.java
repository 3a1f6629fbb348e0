/*
 * Shows one image from a URL passed in its arguments, trying the load up to three times and hiding
 * the progress wheel when the image arrives or the tries run out. A tap listener, if one is set
 * before the view is created, is attached to the image so the containing screen can react to taps.
 * The Glide target is kept so that a running request can be cleared before each new try and when
 * the view is destroyed.
 */
package co.pridevia.com.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.pridevia.news.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pnikosis.materialishprogress.ProgressWheel;

public class GalleryFragment extends BaseFragment {

    @Bind(R.id.image)
    public ImageView imageView;
    @Bind(R.id.progressBar)
    public ProgressWheel progressBar;
    @Bind(R.id.layout)
    public RelativeLayout layout;
    private Target<Drawable> imageTarget;
    OnGalleryTapListener listener;
    private String imageUrl;
    private int loadAttempts = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the image key, so the fragment has to be built through
        // newInstance; the stored URL has already been stripped.
        imageUrl = getArguments().getString("image");
    }


    public static GalleryFragment newInstance(String imageUrl) {
        Bundle b = new Bundle();
        // Removes line feeds, carriage returns and spaces anywhere in the URL, so "a b.jpg"
        // followed by a line break is stored as "ab.jpg".
        b.putString("image", imageUrl.replace("\n", "").replace("\r", "").replace(" ", ""));
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public void setListener(OnGalleryTapListener listener) {
        this.listener = listener;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset for each view, so a recreated view gets three fresh tries.
        loadAttempts = 0;
        loadImage();

        // The listener is read only here, so setListener must be called before the view is created
        // for taps to reach it.
        if (listener != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTap();
                }
            });
        }
    }

    /**
     * loadAttempts counts calls for the current view, not failures. Calls 1 to 3 each start a
     * load, and onLoadFailed triggers the next call. The fourth call only hides the progress bar.
     */
    final void loadImage() {
        loadAttempts++;
        // give up after three failed attempts
        if (loadAttempts > 3) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (imageTarget != null && imageTarget.getRequest() != null && imageTarget.getRequest().isRunning()) {
                imageTarget.getRequest().clear();
            }
            imageTarget = Glide.with(getActivity()).load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Calling loadImage from the failure callback starts the next try;
                            // returning false still lets Glide apply its own failure handling to
                            // the target.
                            loadImage();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        }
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
        return R.layout.fragment_gallery_com;
    }


}
