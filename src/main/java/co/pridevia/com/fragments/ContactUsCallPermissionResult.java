/*
 * Places a direct call once the CALL_PHONE request made by callPhone comes back with every
 * permission granted. Before the system prompt, the rationale step shows a message dialog and
 * hands Permiso's callback on. When any permission is denied, nothing happens.
 */
package co.pridevia.com.fragments;

import android.content.Intent;
import android.net.Uri;

import com.greysonparrelli.permiso.Permiso;

/**
 * Callback for the CALL_PHONE request from callPhone. It keeps the number to dial.
 */
class ContactUsCallPermissionResult implements Permiso.IOnPermissionResult {
  final ContactUsFragment fragment;
  /**
   * The number to dial, kept from the callPhone call that made this callback.
   */
  final String tell;

  ContactUsCallPermissionResult(final ContactUsFragment fragment, final String tell) {

    this.fragment = fragment;
    this.tell = tell;
  }

  @Override public void onPermissionResult(Permiso.ResultSet resultSet) {
    // Dials only when all permissions are granted. ACTION_CALL places the call directly without
    // the dialer, which is why CALL_PHONE is needed.
    if (resultSet.areAllPermissionsGranted()) {
      // Stripping again keeps the tel: URI free of parentheses and spaces even if a caller passes
      // a raw number.
      Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tell.replace("(", "").replace(")", "").replace(" ", "")));
      // Started from the fragment, so the fragment has to be attached when the result arrives.
      fragment.startActivity(callIntent);
    }
  }

  /**
   * Passes the callback on with a message about the coming permission prompt.
   */
  @Override public void onRationaleRequested(Permiso.IOnRationaleProvided callback, String... permissions) {
    Permiso.getInstance().showRationaleInDialog("", "برای برقراری تماس می بایست اجازه تماس را در پیغامی که بعد از این پیغام نمایش داده می شود را بدهید .", null, callback);
  }
}
