// Stand-in for ActiveAndroid's Model (com.michaelpollmeier:activeandroid, not served): the rows of
// the table a class names with @Table are kept in a Paper book instead of SQLite, in the order they
// were first saved. save() inserts or updates by row id, delete() removes; query.Select reads them.
package com.activeandroid;

import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;

public abstract class Model {
    private static final String BOOK = "activeandroid";

    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        String table = tableName(getClass());
        List<Model> rows = new ArrayList<>(rows(getClass()));
        if (mId == null) {
            mId = Paper.book(BOOK).read(table + ".next", 1L);
            Paper.book(BOOK).write(table + ".next", mId + 1);
        }
        int index = indexOf(rows, mId);
        if (index < 0) rows.add(this);
        else rows.set(index, this);
        Paper.book(BOOK).write(table, rows);
        return mId;
    }

    public final void delete() {
        List<Model> rows = new ArrayList<>(rows(getClass()));
        int index = indexOf(rows, mId);
        if (index >= 0) {
            rows.remove(index);
            Paper.book(BOOK).write(tableName(getClass()), rows);
        }
    }

    /** Every stored row of the class's table. */
    public static <T extends Model> List<T> rows(Class<T> type) {
        return Paper.book(BOOK).read(tableName(type), new ArrayList<T>());
    }

    private static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    private static int indexOf(List<Model> rows, Long id) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).mId.equals(id)) return i;
        }
        return -1;
    }
}
