package com.pridevia.news.fragments.tools;

import android.view.KeyEvent;
import android.view.View;

class TableFragment$2 implements android.view.View.OnKeyListener {
    final TableFragment fragment;

    TableFragment$2(TableFragment tablefragment) {
        fragment = tablefragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyevent) {
        // Key code 4 is BACK and action 0 is DOWN, so handleBack runs once per press rather than
        // again on release.
        if (keyCode == 4 && keyevent.getAction() == 0) {
            fragment.handleBack();
            return true;
        } else {
            return false;
        }
    }
}
