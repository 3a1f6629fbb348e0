package co.pridevia.com.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.pridevia.news.R;
import com.c.a.d.d.b.b_2;
import com.c.a.g_2;
import com.c.a.h.b.k;
import com.c.a.h.e;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Shows one image from the "image" argument. On failure the load is retried, for three loads in
 * all.
 */
public class GalleryFragment extends BaseFragment {

    @Bind(R.id.image)
    public ImageView imageView;
    @Bind(R.id.progressBar)
    public ProgressWheel progressBar;
    @Bind(R.id.layout)
    public RelativeLayout layout;
    private k<b_2> imageTarget;
    OnGalleryTapListener listener;
    private String imageUrl;
    private int loadAttempts = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built by newInstance, which is the only place the
        // "image" argument is set.
        imageUrl = getArguments().getString("image");
    }


    public static GalleryFragment newInstance(String imageUrl) {
        Bundle b = new Bundle();
        // Line breaks and spaces are removed from the URL before storing it, so "a b\n" becomes
        // "ab".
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
        loadImage();

        // The tap listener is attached only if setListener ran before the view was created. A
        // later call does not change taps on this view.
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
     * loadAttempts counts calls, not failures. Calls 1 to 3 each start a load, and onException
     * triggers the next call. The fourth call only hides the progress bar.
     */
    final void loadImage() {
        loadAttempts++;
        // give up after three failed attempts
        if (loadAttempts > 3) {
            progressBar.setVisibility(View.GONE);
        } else {
            // The request held by the previous target is dealt with before imageTarget is replaced
            // by the new load.
            if (imageTarget != null && imageTarget.a() != null && imageTarget.a().f()) {
                imageTarget.a().d();
            }
            imageTarget = g_2.a(getActivity()).a(imageUrl)
                    .a(new e<String, b_2>() {
                        @Override
                        public boolean onException(Exception e, String model, k<b_2> target, boolean isFirstResource) {
                            loadImage();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(b_2 resource, String model, k<b_2> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .a(imageView);
        }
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
        return R.layout.fragment_gallery_com;
    }


}
