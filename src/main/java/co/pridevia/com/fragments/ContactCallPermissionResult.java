/*
 * A Permiso callback for a phone call permission request. It keeps the fragment it came from. Its
 * rationale step shows a message dialog and passes Permiso's callback on, so the system prompt
 * follows once that dialog is closed.
 */
package co.pridevia.com.fragments;

import com.greysonparrelli.permiso.Permiso;

/**
 * Callback handed over with the CALL_PHONE request from a Phone row tap. It keeps the fragment it
 * came from.
 */
class ContactCallPermissionResult implements Permiso.IOnPermissionResult {
  /**
   * Held for the result step.
   */
  final ContactFragment fragment;

  ContactCallPermissionResult(final ContactFragment fragment) {

    this.fragment = fragment;
  }

  @Override public void onPermissionResult(Permiso.ResultSet resultSet) {
    if (resultSet.areAllPermissionsGranted()) {
    }
  }

  /**
   * Passes the pending callback on together with an explanatory message.
   */
  @Override public void onRationaleRequested(Permiso.IOnRationaleProvided callback, String... permissions) {
    Permiso.getInstance().showRationaleInDialog("", "برای برقراری تماس می بایست اجازه تماس را در پیغامی که بعد از این پیغام نمایش داده می شود را بدهید .", null, callback);
  }
}
