/*
 * Keeps two flags for each news item. Favourites are Star rows in the ActiveAndroid database,
 * looked up by their news_id column. Read marks are one list of ids stored under the key "ids" in
 * a Paper book. Every check queries storage again, so News.isFav and News.isRead follow the latest
 * add, remove or markRead.
 */
package com.pridevia.news.helpers;

import com.activeandroid.query.Select;
import com.pridevia.news.aa_models.Star;
import com.pridevia.news.models.News;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;

/**
 * The old Java version's favourites, kept as Star rows, and its read marks, a list of news ids in
 * a Paper book.
 */
public class FavoriteStore {
    private static final String READS = "old_reads";

    /**
     * Returns the first Star whose news_id equals id, or null when there is none.
     */
    private static Star find(String id) {
        return new Select().from(Star.class).where("news_id = ?", id).executeSingle();
    }

    public static boolean isFavorite(String id) {
        return find(id) != null;
    }

    public static void add(News news, Object tag) {
        // The check keeps one Star for each news id, so adding the same news twice leaves a single
        // row.
        if (!isFavorite(news.getId())) {
            Star.create(news);
        }
    }

    public static void remove(News news, Object tag) {
        // Only the first matching row is deleted; nothing happens when the news is not a
        // favourite.
        Star star = find(news.getId());
        if (star != null) {
            star.delete();
        }
    }

    public static List<Star> getAll() {
        return new Select().from(Star.class).execute();
    }

    public static boolean isRead(String id) {
        return ids(READS).contains(id);
    }

    public static void markRead(News news) {
        // Reads the whole list, appends the id and writes the list back. An id already present is
        // skipped, so the list holds no duplicates.
        ArrayList<String> ids = ids(READS);
        if (!ids.contains(news.getId())) {
            ids.add(news.getId());
            Paper.book(READS).write("ids", ids);
        }
    }

    private static ArrayList<String> ids(String book) {
        // A book that was never written returns the empty default, so isRead is false for every id
        // at first.
        return Paper.book(book).read("ids", new ArrayList<String>());
    }
}
