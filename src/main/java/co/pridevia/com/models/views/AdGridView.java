/*
 * Shows one Ad as a grid card with a title, a background that marks favourites, and a header image
 * that appears only for featured ads. When the layout is inflated, ButterKnife binds the fields,
 * and bind then fills them for each ad. A tap opens AdActivity and passes the ad as the parcelable
 * extra "item".
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.activities.AdActivity;
import co.pridevia.com.models.Ad;

import com.pridevia.news.App;
import com.pridevia.news.R;
import com.bumptech.glide.Glide;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class AdGridView extends BindableFrameLayout<Ad> {
    @Bind(R.id.clickable)
    public FrameLayout clickable;
    @Bind(R.id.title)
    public TextView title;
    @Bind(R.id.image)
    public ImageView image;
    @Bind(R.id.image_layout)
    public RelativeLayout imageLayout;

    public AdGridView(Context context) {
        super(context);
        // The card fills the parent's width and takes its height from its content.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_grid;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // The view fields stay null until this call has run, so bind depends on inflation having
        // happened first.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final Ad ad) {
        // Each bind sets a new listener that holds this ad, replacing the one from the ad the
        // reused row showed before.
        clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AdActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("item", ad);
                intent.putExtras(b);
                getContext().startActivity(intent);
            }
        });
        if (ad.isFav())
            clickable.setBackgroundResource(R.drawable.card_fav_background);
        else clickable.setBackgroundResource(R.drawable.card_background);
        title.setText(ad.getTitle());
        if (ad.isFeatured()) {
            // Loads the ad's second image: a URL ending in /1.jpg is loaded as /2.jpg, and a URL
            // without that part loads unchanged, cropped to fill the view.
            Glide.with(App.getContext()).load(ad.getImageUrl().replace("/1.jpg", "/2.jpg")).centerCrop()
                    .into(image);
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            // Non-featured ads hide the whole image area, so a reused row does not show an earlier
            // ad's image.
            imageLayout.setVisibility(View.GONE);
        }
    }
}
