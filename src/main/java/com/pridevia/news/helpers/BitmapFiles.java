/*
 * Writes a Bitmap to a file as PNG and reports success as a boolean, so callers never handle an
 * IOException.
 */
package com.pridevia.news.helpers;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFiles {
    /** Writes the bitmap as PNG, making the folder when needed; false if it could not. */
    public static boolean save(Bitmap bitmap, File file) {
        // The result of mkdirs is not checked, because an existing folder also returns false; a
        // real failure shows up as the IOException from FileOutputStream.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the encoder ignores the quality 100. The result is compress's
            // own success flag, and try-with-resources closes the stream either way.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
