/*
 * Shows an SMS item's number and, on tap, opens a messaging app addressed to its call number with
 * a fixed body text filled in.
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

import co.pridevia.com.models.SMS;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class SMSView extends BindableFrameLayout<SMS> {

    @Bind(R.id.number)
    public TextView number;
    @Bind(R.id.clickable)
    public RelativeLayout clickable;

    public SMSView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sms;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final SMS sms) {
        // Formatting with %s turns any value into text, so a null number shows as "null".
        number.setText(String.format("%s", sms.getNumber()));
        clickable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uri.fromParts puts the number in the sms URI's scheme-specific part; messaging
                // apps read the "sms_body" extra as the body.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", sms.getCallNumber(), null));
                // NEW_TASK starts the app in its own task; NO_USER_ACTION suppresses
                // onUserLeaveHint on the current activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("sms_body", "اخبار نمونه\n");
                getContext().startActivity(intent);
            }
        });
    }
}
