// Stand-in for ActiveAndroid's Select (see com/activeandroid/Model.java): from(table), then
// where("column = ? AND column = ?", values...) on the @Column names, execute() or executeSingle().
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class Select {

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table);
    }

    public static final class From<T extends Model> {
        private final Class<T> table;
        private final List<String> columns = new ArrayList<>();
        private final List<Object> values = new ArrayList<>();

        From(Class<T> table) {
            this.table = table;
        }

        public From<T> where(String clause, Object... args) {
            // Only equality terms joined by AND are parsed here; OR, LIKE or literal values in the
            // clause are not understood. ActivityAndroid, by contrast, hands the whole clause to
            // SQLite as SQL.
            String[] terms = clause.split("(?i)\\s+AND\\s+");
            for (int i = 0; i < terms.length; i++) {
                columns.add(terms[i].replace("= ?", "").trim());
                values.add(args[i]);
            }
            return this;
        }

        public List<T> execute() {
            List<T> out = new ArrayList<>();
            for (T row : Model.rows(table)) {
                if (matches(row)) out.add(row);
            }
            return out;
        }

        public T executeSingle() {
            List<T> rows = execute();
            return rows.isEmpty() ? null : rows.get(0);
        }

        private boolean matches(T row) {
            for (int i = 0; i < columns.size(); i++) {
                if (!String.valueOf(value(row, columns.get(i))).equals(String.valueOf(values.get(i)))) return false;
            }
            return true;
        }

        private static Object value(Object row, String column) {
            for (Field field : row.getClass().getFields()) {
                Column annotation = field.getAnnotation(Column.class);
                if (annotation != null && annotation.name().equals(column)) {
                    try {
                        return field.get(row);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            throw new IllegalArgumentException("no column " + column);
        }
    }
}
