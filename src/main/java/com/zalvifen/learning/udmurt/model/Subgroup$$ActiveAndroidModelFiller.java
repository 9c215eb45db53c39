/*
 * Copies the six Subgroup columns between SQLite and a Subgroup object: a cursor row into the
 * fields, the fields into ContentValues, and the fields into a prepared statement's parameters.
 * superModelFiller, when set, handles its own columns first in each direction. All three methods
 * use the column names that Subgroup declares.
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

public class Subgroup$$ActiveAndroidModelFiller extends ModelFiller {

    @Override
    public void loadFromCursor(Model entity, Cursor cursor) {
        if (superModelFiller != null) {
            superModelFiller.loadFromCursor(entity, cursor);
        }
        // Looking columns up by name makes the read independent of column order; subgroup_id and
        // group_id are read as ints.
        List<String> columnsOrdered = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
        Subgroup model = (Subgroup) entity;
        model.description = cursor.getString(columnsOrdered.indexOf("description"));
        model.name = cursor.getString(columnsOrdered.indexOf("name"));
        model.nameEn = cursor.getString(columnsOrdered.indexOf("name_en"));
        model.subgroupId = cursor.getInt(columnsOrdered.indexOf("subgroup_id"));
        model.nameRu = cursor.getString(columnsOrdered.indexOf("name_ru"));
        model.groupId = cursor.getInt(columnsOrdered.indexOf("group_id"));
    }

    @Override
    public void fillContentValues(Model entity, ContentValues values) {
        if (superModelFiller != null) {
            superModelFiller.fillContentValues(entity, values);
        }
        Subgroup model = (Subgroup) entity;
        // A null string becomes an explicit NULL, so an update overwrites the old value rather
        // than leaving it.
        if (model.description != null) {
            values.put("description", model.description);
        } else {
            values.putNull("description");
        }
        if (model.name != null) {
            values.put("name", model.name);
        } else {
            values.putNull("name");
        }
        if (model.nameEn != null) {
            values.put("name_en", model.nameEn);
        } else {
            values.putNull("name_en");
        }
        // Both ids are primitives and are always written; an unset id is stored as 0.
        values.put("subgroup_id", model.subgroupId);
        if (model.nameRu != null) {
            values.put("name_ru", model.nameRu);
        } else {
            values.putNull("name_ru");
        }
        values.put("group_id", model.groupId);
    }

    @Override
    public void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columnNameMap) {
        if (superModelFiller != null) {
            superModelFiller.bindStatement(entity, statement, columnNameMap);
        }
        Subgroup model = (Subgroup) entity;
        // A null description or name binds nothing; columnNameMap gives the statement parameter
        // index for each column.
        if (model.description != null) {
            statement.bindString(columnNameMap.get("description"), model.description);
        }
        if (model.name != null) {
            statement.bindString(columnNameMap.get("name"), model.name);
        }
        if (model.nameEn != null) {
            statement.bindString(columnNameMap.get("name_en"), model.nameEn);
        }
        // The ids are bound with bindLong, e.g. subgroupId 3 binds as 3L.
        statement.bindLong(columnNameMap.get("subgroup_id"), model.subgroupId);
        if (model.nameRu != null) {
            statement.bindString(columnNameMap.get("name_ru"), model.nameRu);
        }
        statement.bindLong(columnNameMap.get("group_id"), model.groupId);
    }
}
