/*
 * Hides a view with GONE, so it also gives up its layout space, and shows it again with VISIBLE.
 */
package co.pridevia.com.ui;

import android.view.View;

public class ViewUtils {

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
