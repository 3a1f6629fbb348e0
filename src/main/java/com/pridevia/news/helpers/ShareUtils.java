/*
 * Builds a plain-text ACTION_SEND intent and aims it at one messenger by package name. Each public
 * method fixes one package, while shareMore always goes to the system chooser.
 */
package com.pridevia.news.helpers;

import android.content.Context;
import android.content.Intent;

/** Sends a text to one messenger app, or to the chooser. */
public class ShareUtils {
    public static void shareTelegram(Context context, String text) {
        share(context, text, "org.telegram.messenger");
    }

    public static void shareWhatsapp(Context context, String text) {
        share(context, text, "com.whatsapp");
    }

    public static void shareViber(Context context, String text) {
        share(context, text, "com.viber.voip");
    }

    public static void shareLine(Context context, String text) {
        share(context, text, "jp.naver.line.android");
    }

    public static void shareMore(Context context, String text) {
        share(context, text, null);
    }

    /** Without the app installed the chooser opens instead. */
    private static void share(Context context, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null package skips straight to the chooser.
        if (packageName != null) {
            intent.setPackage(packageName);
            // resolveActivity returns null when no activity in that package accepts the intent,
            // usually because the app is not installed. The package is then cleared so the chooser
            // lists every app that can take the text.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return;
            }
            intent.setPackage(null);
        }
        // createChooser wraps the same intent and shows the given title above the list.
        context.startActivity(Intent.createChooser(intent, "اشتراک خبر"));
    }
}
