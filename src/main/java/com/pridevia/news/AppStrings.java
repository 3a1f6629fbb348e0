/*
 * Holds the app-name prefix and builds download paths in the external movies folder from the
 * link's last path segment; for example ".../a/clip.mp4" maps to "clip.mp4" there.
 */
package com.pridevia.news;

import android.os.Environment;

import java.io.File;

/** Texts and paths the old Java version shares. */
public class AppStrings {
    public static String appName = "اخبار : ";

    /** Downloaded videos go to the app's movies folder, named as in the link. */
    public static String getDownloadPath(String url) {
        File dir = App.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(dir, url.substring(url.lastIndexOf('/') + 1)).getAbsolutePath();
    }
}
