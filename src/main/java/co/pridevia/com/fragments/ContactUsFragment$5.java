package co.pridevia.com.fragments;

import android.content.Intent;
import android.net.Uri;

/**
 * Callback for the CALL_PHONE request from callPhone. It keeps the number to dial.
 */
class ContactUsFragment$5 implements com.d.a.b_2 {
  final ContactUsFragment fragment;
  final String tell;

  ContactUsFragment$5(final ContactUsFragment fragment, final String tell) {

    this.fragment = fragment;
    this.tell = tell;
  }

  @Override public void a(com.d.a.e response) {
    // Dials only when response.a() is true. ACTION_CALL places the call directly without the
    // dialer, which is why CALL_PHONE is needed.
    if (response.a()) {
      // Stripping again keeps the tel: URI free of parentheses and spaces even if a caller passes
      // a raw number.
      Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse(("tel:" + (tell.replace("(", "").replace(")", "").replace(" ", "")))));
      fragment.startActivity(callIntent);
    }
  }

  /**
   * Passes the token on with a message about the coming permission prompt.
   */
  @Override public void a(com.d.a.c_2 token, String... permissions) {
    com.d.a.a_2.a().a("", "برای برقراری تماس می بایست اجازه تماس را در پیغامی که بعد از این پیغام نمایش داده می شود را بدهید .", null, token);
  }
}
