// Stand-in for FastAdapter 1.x's ViewHolderFactory (see FastAdapter.java).
package com.mikepenz.fastadapter.utils;

import android.view.View;

public interface ViewHolderFactory<VH> {
    VH create(View v);
}
