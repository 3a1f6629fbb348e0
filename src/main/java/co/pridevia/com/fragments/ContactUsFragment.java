/*
 * Shows the app's contact details fetched over the network. onViewCreated styles the retry button,
 * wires its listener and calls loadContact. loadContact hands the app a request built with this
 * fragment as both the listener and the error listener. onResponse fills the four text views and
 * their tap listeners, while onErrorResponse swaps the progress bar for the retry layout.
 */
package co.pridevia.com.fragments;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import co.pridevia.com.AdRequestFactory;
import co.pridevia.com.models.Contact;
import co.pridevia.com.ui.ViewUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.greysonparrelli.permiso.Permiso;
import com.pridevia.news.App;
import com.pridevia.news.R;
import com.pridevia.news.helpers.Analytics;
import com.mikepenz.iconics.IconicsDrawable;

public class ContactUsFragment extends MenuFragment implements Response.ErrorListener, Response.Listener<Contact> {
    @Bind(R.id.address) public TextView address;
    @Bind(R.id.tell_ads) public TextView tell_ads;
    @Bind(R.id.tell_dev) public TextView tell_dev;
    @Bind(R.id.email) public TextView email;

    @Bind(R.id.progressBar) public View progressBar;
    @Bind(R.id.detail_retry_layout) public View detail_retry_layout;
    @Bind(R.id.detail_retry) public FloatingActionButton detail_retry;

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_conactus;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The retry button's icon is drawn in code as a white refresh glyph, 15dp in size with 2dp
        // of padding.
        detail_retry.setImageDrawable(new IconicsDrawable(getActivity(), "gmd-refresh")
                .sizeDp(15)
                .color(Color.WHITE)
                .paddingDp(2));
        // build type check, always true in this build
        if ("release".equals("release"))
            Analytics.logScreen("COM_CONTACT_US_FRAGMENT");

        detail_retry.setOnClickListener(new ContactUsRetryListener(this));

        loadContact();
    }

    final void loadContact() {
        App.getInstance().inject(AdRequestFactory.create(this, this));
    }

    /**
     * On failure the progress bar gives way to the retry layout, and none of the text views is
     * filled.
     */
    @Override public void onErrorResponse(VolleyError error) {
        ViewUtils.hide(progressBar);
        ViewUtils.show(detail_retry_layout);
    }

    /**
     * The progress bar is hidden, and each of the three tappable views gets a listener holding
     * this response, so its taps use the contact values just shown.
     */
    @Override public void onResponse(final Contact response) {
        ViewUtils.hide(progressBar);
        address.setText(response.getAddress());
        tell_ads.setText(response.getTell_ads());
        tell_ads.setOnClickListener(new ContactUsAdsPhoneListener(this, response));
        tell_dev.setText(response.getTell_dev());
        tell_dev.setOnClickListener(new ContactUsDevPhoneListener(this, response));
        email.setText(response.getEmail());
        email.setOnClickListener(new ContactUsEmailListener(this, response));
    }

    /**
     * Every call requests CALL_PHONE through Permiso and passes the number, along with this
     * fragment, to ContactUsCallPermissionResult.
     */
    void callPhone(final String tell) {
        Permiso.getInstance().requestPermissions(new ContactUsCallPermissionResult(this, tell), Manifest.permission.CALL_PHONE);
    }
}
