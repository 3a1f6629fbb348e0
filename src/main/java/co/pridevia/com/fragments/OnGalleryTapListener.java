/*
 * A callback with no arguments for a tap on a gallery page.
 */
package co.pridevia.com.fragments;

public interface OnGalleryTapListener {
    void onTap();
}
