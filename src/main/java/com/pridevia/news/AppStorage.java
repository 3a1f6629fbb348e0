/*
 * Builds a PNG path in the app's external pictures folder, named from the hex form of the url's
 * hash code, so the same url always maps to the same file.
 */
package com.pridevia.news;

import android.os.Environment;

import java.io.File;

/** Where the old Java version keeps the files it saves. */
public class AppStorage {
    /** A saved image: the app's pictures folder, one file per image address. */
    public static String imagePath(String url) {
        File dir = App.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(dir, Integer.toHexString(url.hashCode()) + ".png").getAbsolutePath();
    }
}
