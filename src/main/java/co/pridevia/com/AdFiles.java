/*
 * Builds the local file paths where ad images are saved, under an "ads" folder. The app's external
 * pictures folder is used when there is one, and internal files otherwise. Nothing here creates
 * the folder or touches the file.
 */
package co.pridevia.com;

import android.content.Context;
import android.os.Environment;

import co.pridevia.com.models.Ad;

import com.pridevia.news.App;

import java.io.File;

/**
 * Where the ads screens save images: the app's own pictures folder, which needs no storage
 * permission. Callers make the folder.
 */
public class AdFiles {

    public static File imageFile(Ad ad) {
        // The id is trimmed, so an ad with id " 42 " maps to "ad_42.jpg".
        return new File(folder(), "ad_" + ad.getId().trim() + ".jpg");
    }

    public static File getImageFile(String url) {
        return new File(folder(), url.replaceFirst("^[a-z]+://[^/]*/", "").replaceAll("[^A-Za-z0-9.]", "_") + ".jpg");
    }

    private static File folder() {
        Context context = App.getContext();
        // getExternalFilesDir returns null when shared storage is not available, which is why
        // internal storage is the fallback.
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(pictures != null ? pictures : context.getFilesDir(), "ads");
    }
}
