/*
 * Reloads the contact screen after an error, by way of the fragment's retry layout, progress bar
 * and loadContact.
 */
package co.pridevia.com.fragments;

import android.view.View;

import co.pridevia.com.ui.ViewUtils;

class ContactUsRetryListener implements View.OnClickListener {
  final ContactUsFragment fragment;

  ContactUsRetryListener(final ContactUsFragment fragment) {

    this.fragment = fragment;
  }

  /**
   * Undoes the error state: the retry layout is hidden, the spinner shown, then loading starts
   * again. Either callback hides the spinner once more.
   */
  @Override public void onClick(View view) {
    // The views are fields of the fragment, so they must still be bound when the tap comes.
    ViewUtils.hide(fragment.detail_retry_layout);
    ViewUtils.show(fragment.progressBar);
    fragment.loadContact();
  }
}
