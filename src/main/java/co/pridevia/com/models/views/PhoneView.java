/*
 * Displays a Phone's number in a row whose tap opens the dialer with the phone's call number.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.models.Phone;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class PhoneView extends BindableFrameLayout<Phone> {

    @Bind(R.id.number)
    public TextView number;
    @Bind(R.id.clickable)
    public RelativeLayout clickable;

    public PhoneView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_phone;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final Phone phone) {
        number.setText(phone.getNumber());
        // The listener captures the final phone parameter; each bind replaces it, so a tap always
        // dials the item bound last.
        clickable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri intentUri = Uri.parse("tel://" + phone.getCallNumber());
                // ACTION_DIAL fills in the dialer without calling; if no activity handles the tel
                // URI, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_DIAL, intentUri);
                getContext().startActivity(intent);
            }
        });
    }
}
