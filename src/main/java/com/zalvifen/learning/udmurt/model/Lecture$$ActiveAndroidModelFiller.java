/*
 * Moves the four Lecture columns, title_ru, title_en, file and level, between SQLite and a Lecture
 * object. loadFromCursor reads a cursor row into the fields, fillContentValues builds
 * ContentValues for an insert or update, and bindStatement fills a prepared statement's
 * parameters. Each method first hands the entity to superModelFiller when that is set.
 */
package com.zalvifen.learning.udmurt.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Lecture$$ActiveAndroidModelFiller extends ModelFiller {

    @Override
    public void loadFromCursor(Model entity, Cursor cursor) {
        if (superModelFiller != null) {
            superModelFiller.loadFromCursor(entity, cursor);
        }
        // Columns are looked up by name, so their order in the query does not matter.
        List<String> columnsOrdered = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
        Lecture model = (Lecture) entity;
        model.titleRu = cursor.getString(columnsOrdered.indexOf("title_ru"));
        model.titleEn = cursor.getString(columnsOrdered.indexOf("title_en"));
        model.file = cursor.getString(columnsOrdered.indexOf("file"));
        model.level = cursor.getInt(columnsOrdered.indexOf("level"));
    }

    @Override
    public void fillContentValues(Model entity, ContentValues values) {
        if (superModelFiller != null) {
            superModelFiller.fillContentValues(entity, values);
        }
        Lecture model = (Lecture) entity;
        // A null title or file is written as an explicit NULL, so an update clears the column.
        if (model.titleRu != null) {
            values.put("title_ru", model.titleRu);
        } else {
            values.putNull("title_ru");
        }
        if (model.titleEn != null) {
            values.put("title_en", model.titleEn);
        } else {
            values.putNull("title_en");
        }
        if (model.file != null) {
            values.put("file", model.file);
        } else {
            values.putNull("file");
        }
        // level is always written; an unset level is stored as 0.
        values.put("level", model.level);
    }

    @Override
    public void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columnNameMap) {
        if (superModelFiller != null) {
            superModelFiller.bindStatement(entity, statement, columnNameMap);
        }
        Lecture model = (Lecture) entity;
        // A null string binds nothing, while level, a primitive, is always bound as a long;
        // parameter indexes come from columnNameMap.
        if (model.titleRu != null) {
            statement.bindString(columnNameMap.get("title_ru"), model.titleRu);
        }
        if (model.titleEn != null) {
            statement.bindString(columnNameMap.get("title_en"), model.titleEn);
        }
        if (model.file != null) {
            statement.bindString(columnNameMap.get("file"), model.file);
        }
        statement.bindLong(columnNameMap.get("level"), model.level);
    }
}
