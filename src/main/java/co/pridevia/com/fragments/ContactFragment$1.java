package co.pridevia.com.fragments;

/**
 * Callback handed over with the CALL_PHONE request from a Phone row tap. It keeps the fragment it
 * came from.
 */
class ContactFragment$1 implements com.d.a.b_2 {
  final ContactFragment fragment;

  ContactFragment$1(final ContactFragment fragment) {

    this.fragment = fragment;
  }

  @Override public void a(com.d.a.e response) {
    if (response.a()) {
    }
  }

  /**
   * Passes the pending token on together with an explanatory message.
   */
  @Override public void a(com.d.a.c_2 token, String... permissions) {
    com.d.a.a_2.a().a("", "برای برقراری تماس می بایست اجازه تماس را در پیغامی که بعد از این پیغام نمایش داده می شود را بدهید .", null, token);
  }
}
