/*
 * Shows one Address as a list row. The adapter inflates item_simple_address, then onViewInflated
 * wires the text field through ButterKnife, and bind writes the formatted address into that field
 * for each item.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.util.TextFormatter;
import co.pridevia.com.models.Address;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class SimpleAddressView extends BindableFrameLayout<Address> {
    @Bind(R.id.text)
    public TextView text;

    public SimpleAddressView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simple_address;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // This must run after inflation so that R.id.text exists, and before bind, which uses
        // text.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Address data) {
        text.setText(TextFormatter.format(data.getAddress()));
    }
}
