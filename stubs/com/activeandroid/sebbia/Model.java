// Stand-in for ActiveAndroid's Model (com.activeandroid.sebbia, Sebbia's fork), not served by any
// registry: a table row whose columns are read and written by the class's generated
// <Model>$$ActiveAndroidModelFiller.
package com.activeandroid.sebbia;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.sebbia.internal.ModelFiller;
import com.activeandroid.sebbia.util.SQLiteUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public abstract class Model {

    private static final Map<Class<?>, ModelFiller> FILLERS = new HashMap<>();

    private Long mId;

    /** Inserts a new row, or updates the row with this id; returns the id. */
    public final Long save() {
        ContentValues values = new ContentValues();
        filler(getClass()).fillContentValues(this, values);
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        String table = SQLiteUtils.getTableName(getClass());
        if (mId == null) {
            // A failed insert throws here; ActiveAndroid's save uses insert, which returns -1 and
            // keeps it as the id.
            mId = db.insertOrThrow(table, null, values);
        } else {
            db.update(table, values, SQLiteUtils.getIdName(getClass()) + "=?", new String[]{mId.toString()});
        }
        return mId;
    }

    /** Saves on subscribe and emits the id. */
    public Observable<Long> saveObservable() {
        return Observable.fromCallable(this::save);
    }

    public final void loadFromCursor(Cursor cursor) {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(SQLiteUtils.getIdName(getClass())));
        filler(getClass()).loadFromCursor(this, cursor);
    }

    private static synchronized ModelFiller filler(Class<?> type) {
        ModelFiller filler = FILLERS.get(type);
        if (filler == null) {
            try {
                filler = (ModelFiller) Class.forName(type.getName() + "$$ActiveAndroidModelFiller", true,
                        type.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No model filler for " + type.getName(), e);
            }
            FILLERS.put(type, filler);
        }
        return filler;
    }
}
