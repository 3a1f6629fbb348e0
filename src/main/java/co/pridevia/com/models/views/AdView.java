package co.pridevia.com.models.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.Ad;
import co.pridevia.com.utils.TextFormatter;

import com.pridevia.news.App;
import com.pridevia.news.R;
import com.c.a.d.d.b.b_2;
import com.c.a.g_2;
import com.c.a.h.b.k;
import com.c.a.h.e;

import io.b.a.d.c_2;

/**
 * List row for an ad with title, address and phone, plus an image and discount badge when the ad
 * is featured. Taps are reported as item action 1.
 */
public class AdView extends c_2<Ad> {
    @Bind(R.id.clickable)
    public FrameLayout clickable;
    @Bind(R.id.title)
    public TextView title;
    @Bind(R.id.image)
    public ImageView image;
    @Bind(R.id.tell)
    public TextView tell;
    @Bind(R.id.address)
    public TextView address;
    @Bind(R.id.image_layout)
    public RelativeLayout imageLayout;
    @Bind(R.id.discount)
    public TextView discount;
    @Bind(R.id.badge_image)
    public ImageView badge_image;
    @Bind(R.id.discount_layout)
    public FrameLayout discount_layout;

    private k<b_2> imageRequest;
    private int imageTryCount = 0;

    public AdView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Ad ad) {
        // Reset on each bind because the view is reused for other ads.
        imageTryCount = 0;
        clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1);
            }
        });
        if (ad.isFav())
            clickable.setBackgroundResource(R.drawable.card_fav_background);
        else clickable.setBackgroundResource(R.drawable.card_background);
        title.setText(ad.getTitle());
        // The address must be non-null, and only an empty string hides its row.
        if (ad.getAddress().equals("")) address.setVisibility(GONE);
        else address.setVisibility(VISIBLE);
        address.setText(ad.getAddress());
        // Visibility follows getPhone() while the text comes from getPhoneText(), so the two must
        // agree on emptiness.
        if (ad.getPhone().equals("")) tell.setVisibility(GONE);
        else tell.setVisibility(VISIBLE);
        tell.setText(TextFormatter.format(ad.getPhoneText()));

        if(ad.isFeatured()) {
            loadImage(ad);
            // Only the exact string "0" hides the badge, while "", "00" or "0.0" still show it.
            if (!ad.getDiscount().equals("0")) {
                discount.setText(ad.getDiscountText());
                discount_layout.setVisibility(View.VISIBLE);
                // parseColor throws IllegalArgumentException for a string it cannot read, such as
                // anything other than "#RRGGBB", "#AARRGGBB" or a named colour.
                int color = Color.parseColor(ad.getDiscountColor());
                // The colour is both the multiplier and the addend. For a channel of 100, black
                // becomes 100 and white becomes 200, capped at 255.
                badge_image.setColorFilter(new LightingColorFilter(color , color));
            }else{
                discount_layout.setVisibility(View.GONE);
            }
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            imageLayout.setVisibility(View.GONE);
            // The badge is hidden here too, because a reused row may still show one from a
            // featured ad.
            discount_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same "/1.jpg" to "/2.jpg" URL rewrite as AdGridView, and both listener callbacks
     * just return false.
     */
    private void loadImage(Ad ad){
        g_2.b(App.getContext()).a(ad.getImageUrl().replace("/1.jpg", "/2.jpg")).c()
                .a(new e<String, b_2>() {
                    @Override
                    public boolean onException(Exception e, String model, k<b_2> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(b_2 resource, String model, k<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .a(image);
    }
}
