/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which is not served here. Only the
 * members the app calls exist; it shows no ad and sends nothing over the network.
 */
package ir.tapsell.plus;

import android.view.ViewGroup;

/** The container and layout a native ad would be drawn into. */
public class AdHolder {
    private final ViewGroup container;
    private final int layoutRes;

    AdHolder(ViewGroup container, int layoutRes) {
        this.container = container;
        this.layoutRes = layoutRes;
    }
}
