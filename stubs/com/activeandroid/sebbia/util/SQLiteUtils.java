// Stand-in for ActiveAndroid's SQLiteUtils (com.activeandroid.sebbia.util), not served by any
// registry: raw queries and turning cursor rows into models.
package com.activeandroid.sebbia.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteProgram;

import com.activeandroid.sebbia.ActiveAndroid;
import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteUtils {

    private SQLiteUtils() {
    }

    public static <T extends Model> T rawQuerySingle(Class<? extends Model> type, String sql, String[] selectionArgs) {
        List<T> list = processCursor(type, ActiveAndroid.getDatabase().rawQuery(sql, selectionArgs));
        return list.isEmpty() ? null : list.get(0);
    }

    public static String getTableName(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    public static String getIdName(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).id();
    }

    /** Runs a query whose '?' take args, integers, in order. */
    public static Cursor rawQuery(String sql, Object[] args) {
        return ActiveAndroid.getDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    public static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            // A string or any other non-Number argument throws ClassCastException here, unlike
            // ActiveAndroid, whose rawQuery binds its arguments as strings.
            program.bindLong(i + 1, ((Number) args[i]).longValue());
        }
    }

    /** Reads every row into a new model and closes the cursor. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> processCursor(Class<? extends Model> type, Cursor cursor) {
        List<T> models = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Each row gets a fresh instance in this stub; ActiveAndroid first looks the id up
                // in its entity cache and reuses a model it already holds.
                Model model = type.getDeclaredConstructor().newInstance();
                model.loadFromCursor(cursor);
                models.add((T) model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return models;
    }
}
