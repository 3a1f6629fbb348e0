/*
 * Sends a debounced tap on the close view to the fragment's onCloseClicked.
 */
package co.pridevia.com.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for the close view. DebouncingOnClickListener drops repeated taps before they are
 * forwarded to onCloseClicked.
 */
class ContactCloseClickListener extends DebouncingOnClickListener {
  final ContactFragment$$ViewBinder binder;
  final ContactFragment fragment;

  ContactCloseClickListener(final ContactFragment$$ViewBinder binder, final ContactFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    // Runs only for taps that the debouncing base lets through.
    fragment.onCloseClicked();
  }
}
