/*
 * Routes the hardware back key to TableFragment.handleBack and consumes it, letting every other
 * key through.
 */
package com.pridevia.news.fragments.tools;

import android.view.KeyEvent;
import android.view.View;

class TableBackKeyListener implements View.OnKeyListener {
    final TableFragment fragment;

    TableBackKeyListener(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key going down counts, so handleBack runs once per press rather than
        // again on release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.handleBack();
            // true keeps the press from reaching the activity; the matching ACTION_UP returns
            // false.
            return true;
        } else {
            return false;
        }
    }
}
