/*
 * Dials the ads phone number from a received Contact. The number is cleaned first and then passed
 * to the fragment's callPhone.
 */
package co.pridevia.com.fragments;

import android.view.View;

import co.pridevia.com.models.Contact;

/**
 * The Contact is captured when the listener is made, so a later reload needs a new listener to
 * change the number.
 */
class ContactUsAdsPhoneListener implements View.OnClickListener {
  final ContactUsFragment fragment;
  final Contact response;

  ContactUsAdsPhoneListener(final ContactUsFragment fragment, final Contact response) {

    this.fragment = fragment;
    this.response = response;
  }

  @Override public void onClick(View view) {
    // Parentheses and spaces are removed before dialing, e.g. "(021) 123 456" becomes "021123456".
    String tell = response.getTell_ads().replace("(", "").replace(")", "").replace(" ", "");
    fragment.callPhone(tell);
  }
}
