/*
 * Opens an email composer addressed to the Contact's email, using EmailIntentBuilder and the
 * fragment's activity.
 */
package co.pridevia.com.fragments;

import android.view.View;

import co.pridevia.com.models.Contact;

import de.cketti.mailto.EmailIntentBuilder;

/**
 * Holds the Contact it was made with, so later reloads do not change the address.
 */
class ContactUsEmailListener implements View.OnClickListener {
  final ContactUsFragment fragment;
  final Contact response;

  ContactUsEmailListener(final ContactUsFragment fragment, final Contact response) {

    this.fragment = fragment;
    this.response = response;
  }

  @Override public void onClick(View view) {
    // Uses the email captured when this response arrived, and the fragment's current activity.
    EmailIntentBuilder.from(fragment.getActivity()).to(response.getEmail()).start();
  }
}
