// Stand-in for ActiveAndroid's Set (com.activeandroid.sebbia.query, Sebbia's fork), not served by any
// registry: an UPDATE whose condition values are bound parameters.
package com.activeandroid.sebbia.query;

import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.ActiveAndroid;
import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.util.SQLiteUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class Set {

    private final StringBuilder sql;
    private final List<Object> args = new ArrayList<>();
    private boolean hasWhere;

    Set(Class<? extends Model> type, String set) {
        sql = new StringBuilder("UPDATE " + SQLiteUtils.getTableName(type) + " SET " + set);
    }

    public Set gt(String column, Object value) {
        sql.append(hasWhere ? " AND " : " WHERE ").append(column).append(" > ?");
        hasWhere = true;
        args.add(value);
        return this;
    }

    /** Updates on subscribe and emits the number of rows changed. */
    public Observable<Integer> observableExecute() {
        return Observable.fromCallable(() -> {
            SQLiteStatement statement = ActiveAndroid.getDatabase().compileStatement(sql.toString());
            try {
                SQLiteUtils.bind(statement, args.toArray());
                return statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        });
    }
}
