/*
 * Shows one WebSite as a row with title and icon. A tap anywhere in the clickable area opens the
 * site's URL in an app that handles VIEW intents. item_website is inflated, onViewInflated binds
 * label, icon and clickable, and bind fills them for each item.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.WebSite;

import com.pridevia.news.R;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class WebSiteView extends BindableFrameLayout<WebSite> {

    @Bind(R.id.label) public TextView label;
    @Bind(R.id.icon) public IconicsImageView icon;
    @Bind(R.id.clickable) public RelativeLayout clickable;

    public WebSiteView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_website;
    }

    @Override
    public void onViewInflated() {
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final WebSite data) {
        label.setText(data.getTitle());
        icon.setIcon(new IconicsDrawable(getContext(), data.getIcon()));
        // The whole clickable area takes the tap, not just the label. The listener is replaced on
        // each bind so that it uses the current item's URL.
        clickable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null URL, or no app for the VIEW intent, lands in the catch and shows a short
                // toast instead of crashing the app.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()));
                    getContext().startActivity(browserIntent);
                }catch (Exception e){
                    Toast.makeText(getContext() , "هیچ اپلیکیشنی برای مشاهده این وب سایت یافت نشد ." , Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
