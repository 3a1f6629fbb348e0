/*
 * Keeps the user's ad lists and options under fixed keys of the Paper book "com". Every method
 * reads the stored value anew. The list methods change the copy they read and write the whole list
 * back. Missing keys read as an empty list, 0 or null.
 */
package co.pridevia.com.data;

import java.util.ArrayList;

import io.paperdb.Paper;

/**
 * The favourite ads and the ads viewed, as id lists kept in the Paper book "com".
 */
public class FavoritesManager {
    private static final String FAVORITES = "favorites";
    private static final String VIEWED = "viewed";
    private static final String EXTRA_TEXT_SIZE = "extraTextSize";
    private static final String REGION = "region";

    public static ArrayList<String> getFavoriteIds() {
        // Returns an empty list when nothing is stored yet.
        return Paper.book("com").read(FAVORITES, new ArrayList<String>());
    }

    public static void addFavorite(String id) {
        ArrayList<String> ids = getFavoriteIds();
        // A duplicate id is ignored and nothing is written.
        if (!ids.contains(id)) {
            ids.add(id);
            Paper.book("com").write(FAVORITES, ids);
        }
    }

    public static void removeFavorite(String id) {
        ArrayList<String> ids = getFavoriteIds();
        // Writes only when the id was present.
        if (ids.remove(id))
            Paper.book("com").write(FAVORITES, ids);
    }

    /**
     * Newest first; viewing an ad again moves it to the front.
     */
    public static void markViewed(String id) {
        ArrayList<String> ids = getAdIds();
        // Removing the id first keeps it unique. Viewing b in [a, b, c] gives [b, a, c]. The list
        // has no length limit.
        ids.remove(id);
        ids.add(0, id);
        Paper.book("com").write(VIEWED, ids);
    }

    public static ArrayList<String> getAdIds() {
        return Paper.book("com").read(VIEWED, new ArrayList<String>());
    }

    public static void clearAdIds() {
        // Deletes the key, so the next getAdIds returns an empty list.
        Paper.book("com").delete(VIEWED);
    }

    /**
     * Added to the text size of the ads screens' texts, in sp.
     */
    public static int getExtraTextSize() {
        // Returns 0 when no size has been set.
        return Paper.book("com").read(EXTRA_TEXT_SIZE, 0);
    }

    public static void setExtraTextSize(int extra) {
        Paper.book("com").write(EXTRA_TEXT_SIZE, extra);
    }

    /**
     * The region the ads lists show when they are given none; null for all.
     */
    public static String getRegion() {
        return Paper.book("com").read(REGION, null);
    }

    public static void setRegion(String id) {
        Paper.book("com").write(REGION, id);
    }
}
