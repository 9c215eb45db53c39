/*
 * Copies a Unit's columns between SQLite and the entity in three directions. loadFromCursor fills
 * a Unit from a query row, fillContentValues builds a ContentValues map for insert or update, and
 * bindStatement binds the same values to a prepared SQLiteStatement. Each method first hands off
 * to superModelFiller when one is set, so a parent model's columns are handled before Unit's own.
 * The column names here are literals that must stay equal to the constants declared in Unit.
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

/**
 * Model filler for Unit entity.
 *
 * @see Unit
 */
public class Unit$$ActiveAndroidModelFiller extends ModelFiller {

    @Override
    public void loadFromCursor(Model entity, Cursor cursor) {
        // The parent filler runs first so that any columns belonging to a parent model are read
        // before the Unit-specific ones.
        if (superModelFiller != null) superModelFiller.loadFromCursor(entity, cursor);

        // The column names are copied into a list so each field can find its position by name,
        // which keeps the mapping independent of the column order in the query.
        List<String> columnsList = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
        // Fields are assigned directly rather than through setters, which works because Unit's
        // fields are package-private and this class sits in the same package.
        Unit typedEntity = (Unit) entity;
        typedEntity.unitId = cursor.getInt(columnsList.indexOf("unit_id"));
        typedEntity.translateEn = cursor.getString(columnsList.indexOf("translate_en"));
        typedEntity.audio = cursor.getString(columnsList.indexOf("audio"));
        typedEntity.translateRu = cursor.getString(columnsList.indexOf("translate_ru"));
        typedEntity.descriptionRu = cursor.getString(columnsList.indexOf("description_ru"));
        typedEntity.picture = cursor.getString(columnsList.indexOf("picture"));
        typedEntity.groupId = cursor.getInt(columnsList.indexOf("group_id"));
        typedEntity.type = cursor.getInt(columnsList.indexOf("type"));
        typedEntity.subgroup = cursor.getInt(columnsList.indexOf("subgroup"));
        typedEntity.value = cursor.getString(columnsList.indexOf("value"));
        typedEntity.stage = cursor.getInt(columnsList.indexOf("stage"));
        typedEntity.wrongAnswers = cursor.getInt(columnsList.indexOf("wrong_answers"));
        typedEntity.descriptionEn = cursor.getString(columnsList.indexOf("description_en"));
    }

    @Override
    public void fillContentValues(Model model, ContentValues values) {
        // Same order as loading: parent columns are put into the map before Unit's.
        if (superModelFiller != null) superModelFiller.fillContentValues(model, values);

        Unit typedEntity = (Unit) model;
        values.put("unit_id", typedEntity.unitId);
        // A null string is written with putNull, so the column is explicitly set to NULL rather
        // than being left out of the map and keeping its stored value.
        if (typedEntity.translateEn != null) {
            values.put("translate_en", typedEntity.translateEn);
        } else {
            values.putNull("translate_en");
        }
        if (typedEntity.audio != null) {
            values.put("audio", typedEntity.audio);
        } else {
            values.putNull("audio");
        }
        if (typedEntity.translateRu != null) {
            values.put("translate_ru", typedEntity.translateRu);
        } else {
            values.putNull("translate_ru");
        }
        if (typedEntity.descriptionRu != null) {
            values.put("description_ru", typedEntity.descriptionRu);
        } else {
            values.putNull("description_ru");
        }
        if (typedEntity.picture != null) {
            values.put("picture", typedEntity.picture);
        } else {
            values.putNull("picture");
        }
        // The int fields cannot be null, so they are always put without a check.
        values.put("group_id", typedEntity.groupId);
        values.put("type", typedEntity.type);
        values.put("subgroup", typedEntity.subgroup);
        if (typedEntity.value != null) {
            values.put("value", typedEntity.value);
        } else {
            values.putNull("value");
        }
        values.put("stage", typedEntity.stage);
        values.put("wrong_answers", typedEntity.wrongAnswers);
        if (typedEntity.descriptionEn != null) {
            values.put("description_en", typedEntity.descriptionEn);
        } else {
            values.putNull("description_en");
        }
    }

    @Override
    public void bindStatement(Model model, SQLiteStatement statement, Map<String, Integer> columnIndexes) {
        // columnIndexes maps each column name to its bind position in the statement.
        if (superModelFiller != null) superModelFiller.bindStatement(model, statement, columnIndexes);

        Unit typedEntity = (Unit) model;
        // Every get() result is unboxed to an int, so the map must hold an entry for every column
        // named here. A missing key fails with a NullPointerException. Ints are passed to
        // bindLong, which widens them.
        statement.bindLong(columnIndexes.get("unit_id"), typedEntity.unitId);
        // String columns are bound only when the field is non-null. A null field leaves that
        // position unbound by this method.
        if (typedEntity.translateEn != null) {
            statement.bindString(columnIndexes.get("translate_en"), typedEntity.translateEn);
        }
        if (typedEntity.audio != null) {
            statement.bindString(columnIndexes.get("audio"), typedEntity.audio);
        }
        if (typedEntity.translateRu != null) {
            statement.bindString(columnIndexes.get("translate_ru"), typedEntity.translateRu);
        }
        if (typedEntity.descriptionRu != null) {
            statement.bindString(columnIndexes.get("description_ru"), typedEntity.descriptionRu);
        }
        if (typedEntity.picture != null) {
            statement.bindString(columnIndexes.get("picture"), typedEntity.picture);
        }
        statement.bindLong(columnIndexes.get("group_id"), typedEntity.groupId);
        statement.bindLong(columnIndexes.get("type"), typedEntity.type);
        statement.bindLong(columnIndexes.get("subgroup"), typedEntity.subgroup);
        if (typedEntity.value != null) {
            statement.bindString(columnIndexes.get("value"), typedEntity.value);
        }
        statement.bindLong(columnIndexes.get("stage"), typedEntity.stage);
        statement.bindLong(columnIndexes.get("wrong_answers"), typedEntity.wrongAnswers);
        if (typedEntity.descriptionEn != null) {
            statement.bindString(columnIndexes.get("description_en"), typedEntity.descriptionEn);
        }
    }

}
