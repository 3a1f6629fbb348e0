/*
 * Shows one Exit item as an icon and a line of text. ButterKnife binds the fields after inflation.
 * bind then builds an IconicsDrawable from the item's icon, colour and size in dp, and sets it
 * together with the text.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.Exit;

import com.pridevia.news.R;
import com.mikepenz.iconics.IconicsDrawable;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class ExitView extends BindableFrameLayout<Exit> {
    @Bind(R.id.icon)
    public ImageView icon;
    @Bind(R.id.text)
    public TextView text;

    public ExitView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exit;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Exit item) {
        // A new drawable is built on every bind, so a reused row always takes the current item's
        // icon.
        icon.setImageDrawable(new IconicsDrawable(getContext())
                .icon(item.getIcon()).color(item.getIconColor())
                .sizeDp(item.getIconSize()));
        text.setText(item.getText());
    }
}
