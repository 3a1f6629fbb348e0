package com.pridevia.news.helpers;

import com.pridevia.news.models.News;

import java.util.ArrayList;

import io.paperdb.Paper;

/**
 * The old Java version's favourites and read marks, kept as lists of news ids in Paper books.
 */
public class FavoriteStore {
    private static final String FAVORITES = "old_favorites";
    private static final String READS = "old_reads";

    public static boolean isFavorite(String id) {
        return ids(FAVORITES).contains(id);
    }

    public static void add(News news, Object tag) {
        ArrayList<String> ids = ids(FAVORITES);
        if (!ids.contains(news.getId())) {
            ids.add(news.getId());
            Paper.book(FAVORITES).write("ids", ids);
        }
    }

    public static void remove(News news, Object tag) {
        ArrayList<String> ids = ids(FAVORITES);
        ids.remove(news.getId());
        Paper.book(FAVORITES).write("ids", ids);
    }

    public static void addFavorite(News news, Object tag) {
        add(news, tag);
    }

    public static void removeFavorite(News news, Object tag) {
        remove(news, tag);
    }

    public static boolean isRead(String id) {
        return ids(READS).contains(id);
    }

    public static void markRead(News news) {
        ArrayList<String> ids = ids(READS);
        if (!ids.contains(news.getId())) {
            ids.add(news.getId());
            Paper.book(READS).write("ids", ids);
        }
    }

    private static ArrayList<String> ids(String book) {
        return Paper.book(book).read("ids", new ArrayList<String>());
    }
}
