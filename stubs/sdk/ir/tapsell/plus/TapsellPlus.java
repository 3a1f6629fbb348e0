/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which is not served here. Only the
 * members the app calls exist; it shows no ad and sends nothing over the network.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import ir.tapsell.plus.model.AdNetworks;

public final class TapsellPlus {
    private static int debugMode;

    private TapsellPlus() {
    }

    /**
     * The mode is only stored, and nothing here reads it; in the Tapsell Plus SDK it sets how much
     * the SDK logs.
     */
    public static void setDebugMode(int mode) {
        debugMode = mode;
    }

    /** Nothing to set up without ad networks; reports success at once. */
    public static void initialize(Context context, String appKey, TapsellPlusInitListener listener) {
        if (listener != null) listener.onInitializeSuccess(new AdNetworks());
    }

    /** Keeps the container for an ad that never comes; nothing is added to it. */
    public static AdHolder createAdHolder(Activity activity, ViewGroup container, int layoutRes) {
        return new AdHolder(container, layoutRes);
    }

    /** No banner is ever shown, so there is nothing to remove. */
    public static void destroyNativeBanner(Activity activity, String responseId) {
    }
}
