package co.pridevia.com.fragments;

import android.view.View;

import co.pridevia.com.models.Contact;

class ContactUsFragment$4 implements View.OnClickListener {
  final ContactUsFragment fragment;
  final Contact response;

  ContactUsFragment$4(final ContactUsFragment fragment, final Contact response) {

    this.fragment = fragment;
    this.response = response;
  }

  @Override public void onClick(View view) {
    // Uses the email captured when this response arrived, and the fragment's current activity.
    a.a.a.a.b_2.b(fragment.getActivity()).a(response.getEmail()).a();
  }
}
