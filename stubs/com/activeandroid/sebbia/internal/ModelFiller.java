// Stand-in for ActiveAndroid's ModelFiller (com.activeandroid.sebbia.internal, Sebbia's fork), not
// served by any registry: the base of the generated <Model>$$ActiveAndroidModelFiller classes.
package com.activeandroid.sebbia.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;

import java.util.Map;

public abstract class ModelFiller {

    /** Filler of the model's superclass, if it is a model too; null here. */
    protected ModelFiller superModelFiller;

    public abstract void loadFromCursor(Model entity, Cursor cursor);

    public abstract void fillContentValues(Model entity, ContentValues values);

    public abstract void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columnNameMap);
}
