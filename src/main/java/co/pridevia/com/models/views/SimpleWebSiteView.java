/*
 * Shows one WebSite as a row with its title and icon. Tapping the title opens the site's URL in an
 * app that handles VIEW intents. The adapter inflates item_simple_website, onViewInflated binds
 * label and icon, and bind then fills them for each item.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.WebSite;

import com.pridevia.news.R;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class SimpleWebSiteView extends BindableFrameLayout<WebSite> {

    @Bind(R.id.label) public TextView label;
    @Bind(R.id.icon) public IconicsImageView icon;

    public SimpleWebSiteView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simple_website;
    }

    @Override
    public void onViewInflated() {
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final WebSite data) {
        label.setText(data.getTitle());
        icon.setIcon(new IconicsDrawable(getContext(), data.getIcon()));
        // Only the label takes taps here, and its listener is replaced on each bind so it always
        // uses the current item's URL.
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can take the VIEW intent, or the URL is null, the exception is caught
                // and a short toast is shown instead of a crash.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()));
                    getContext().startActivity(browserIntent);
                }catch (Exception e){
                    Toast.makeText(getContext() , "هیچ اپلیکیشنی برای مشاهده این وب سایت یافت نشد ." , Toast.LENGTH_SHORT).show();
                }            }
        });
    }

}
