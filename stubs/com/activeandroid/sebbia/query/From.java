// Stand-in for ActiveAndroid's From (com.activeandroid.sebbia.query, Sebbia's fork), not served by any
// registry: a SELECT over one model's table; conditions are joined with AND and take their values as
// bound parameters.
package com.activeandroid.sebbia.query;

import android.database.Cursor;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.util.SQLiteUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class From {

    private final Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private Integer limit;

    From(Class<? extends Model> type) {
        this.type = type;
    }

    /**
     * Condition values must be numbers in this stub, because SQLiteUtils.bind casts each one to
     * Number and binds it as a long; ActiveAndroid passes its where arguments as strings, so text
     * values work there.
     */
    public From eq(String column, Object value) {
        return where(column + " = ?", value);
    }

    public From gte(String column, Object value) {
        return where(column + " >= ?", value);
    }

    public From lt(String column, Object value) {
        return where(column + " < ?", value);
    }

    public From lte(String column, Object value) {
        return where(column + " <= ?", value);
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    private <T extends Model> List<T> execute() {
        return SQLiteUtils.processCursor(type, query("*"));
    }

    /** The first row, or null. */
    public <T extends Model> T executeSingle() {
        limit(1);
        List<T> list = execute();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Queries on subscribe. */
    public <T extends Model> Observable<List<T>> observableExecute() {
        return Observable.fromCallable(() -> this.<T>execute());
    }

    /** Queries on subscribe; emits null when no row matches. */
    public <T extends Model> Observable<T> observableSingle() {
        return Observable.fromCallable(() -> this.<T>executeSingle());
    }

    public int count() {
        try (Cursor cursor = query("COUNT(*)")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private From where(String condition, Object value) {
        where.append(where.length() == 0 ? " WHERE " : " AND ").append(condition);
        args.add(value);
        return this;
    }

    private Cursor query(String columns) {
        List<Object> queryArgs = new ArrayList<>(args);
        String sql = "SELECT " + columns + " FROM " + SQLiteUtils.getTableName(type) + where;
        if (orderBy != null) {
            sql += " ORDER BY " + orderBy;
        }
        if (limit != null) {
            sql += " LIMIT ?";
            queryArgs.add(limit);
        }
        return SQLiteUtils.rawQuery(sql, queryArgs.toArray());
    }
}
