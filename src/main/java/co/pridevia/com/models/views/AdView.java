/*
 * Renders one Ad as a list card with title, address and phone. Featured ads also get a header
 * image and, optionally, a coloured discount badge. ButterKnife binds the fields when the layout
 * is inflated. bind then sets every part for the given ad and shows or hides sections, so a reused
 * row carries nothing over from the previous ad. Taps are not handled here but passed on to the
 * adapter's listener as item action 1.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.Ad;
import co.pridevia.com.util.TextFormatter;

import com.pridevia.news.App;
import com.pridevia.news.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class AdView extends BindableFrameLayout<Ad> {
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

    private Target<Drawable> imageRequest;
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
        imageTryCount = 0;
        // Unlike the grid card, a tap only reports action 1 to the adapter's listener and starts
        // nothing itself.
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
        // An empty address or phone hides its text view, but the text is set either way.
        if (ad.getAddress().equals("")) address.setVisibility(GONE);
        else address.setVisibility(VISIBLE);
        address.setText(ad.getAddress());
        if (ad.getPhone().equals("")) tell.setVisibility(GONE);
        else tell.setVisibility(VISIBLE);
        // The shown phone text comes from getPhoneText passed through TextFormatter, while its
        // visibility depends on getPhone.
        tell.setText(TextFormatter.format(ad.getPhoneText()));

        if(ad.isFeatured()) {
            loadImage(ad);
            // Only a discount of exactly "0" hides the badge; any other string, even "0.0", shows
            // it.
            if (!ad.getDiscount().equals("0")) {
                discount.setText(ad.getDiscountText());
                discount_layout.setVisibility(View.VISIBLE);
                // An ad without a colour keeps the badge's own colour.
                if (!TextUtils.isEmpty(ad.getDiscountColor())) {
                    int color = Color.parseColor(ad.getDiscountColor());
                    // LightingColorFilter multiplies each channel by the colour and then adds the
                    // same colour, clamped at 255. For example, a badge channel of 200 with a
                    // colour channel of 128 gives about 100 plus 128, which is 228.
                    badge_image.setColorFilter(new LightingColorFilter(color , color));
                }
            }else{
                discount_layout.setVisibility(View.GONE);
            }
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            imageLayout.setVisibility(View.GONE);
            // The badge is hidden here too, so a reused row does not keep one from an earlier
            // featured ad.
            discount_layout.setVisibility(View.GONE);
        }
    }

    private void loadImage(Ad ad){
        // Requests the /2.jpg variant of the image, cropped to fill the view. Both listener
        // callbacks return false, so Glide still applies its default handling of the loaded image
        // or the failure.
        Glide.with(App.getContext()).load(ad.getImageUrl().replace("/1.jpg", "/2.jpg")).centerCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(image);
    }
}
