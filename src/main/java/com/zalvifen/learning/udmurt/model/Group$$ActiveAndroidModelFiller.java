/*
 * Copies the Group columns between SQLite and a Group object in three directions: from a query
 * cursor into the fields, from the fields into ContentValues, and from the fields into a prepared
 * statement's parameters. Each method first hands the entity to superModelFiller when one is set,
 * so columns of a parent model are handled before the Group columns.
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

public class Group$$ActiveAndroidModelFiller extends ModelFiller {

    @Override
    public void loadFromCursor(Model entity, Cursor cursor) {
        if (superModelFiller != null) {
            superModelFiller.loadFromCursor(entity, cursor);
        }
        // Columns are found by name rather than position, so a query with a different column
        // order, such as "select g.*" over a join, still fills the right fields; indexOf scans
        // this list once per field.
        List<String> columnsOrdered = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
        // The cast expects a Group; any other Model type passed in throws ClassCastException.
        Group model = (Group) entity;
        model.nameEn = cursor.getString(columnsOrdered.indexOf("name_en"));
        model.nameRu = cursor.getString(columnsOrdered.indexOf("name_ru"));
        model.picture = cursor.getString(columnsOrdered.indexOf("picture"));
        model.subgroupsCount = cursor.getInt(columnsOrdered.indexOf("subgroups_count"));
        model.description = cursor.getString(columnsOrdered.indexOf("description"));
        model.name = cursor.getString(columnsOrdered.indexOf("name"));
        model.stage = cursor.getInt(columnsOrdered.indexOf("stage"));
        model.timestamp = cursor.getInt(columnsOrdered.indexOf("timestamp"));
        model.level = cursor.getInt(columnsOrdered.indexOf("level"));
        model.groupId = cursor.getInt(columnsOrdered.indexOf("group_id"));
    }

    @Override
    public void fillContentValues(Model entity, ContentValues values) {
        if (superModelFiller != null) {
            superModelFiller.fillContentValues(entity, values);
        }
        Group model = (Group) entity;
        // A null string is written as an explicit NULL with putNull rather than left out, so an
        // update clears the stored column instead of keeping its old value.
        if (model.nameEn != null) {
            values.put("name_en", model.nameEn);
        } else {
            values.putNull("name_en");
        }
        if (model.nameRu != null) {
            values.put("name_ru", model.nameRu);
        } else {
            values.putNull("name_ru");
        }
        if (model.picture != null) {
            values.put("picture", model.picture);
        } else {
            values.putNull("picture");
        }
        // Primitive int fields cannot be null, so they are always put; a field never assigned is
        // stored as 0.
        values.put("subgroups_count", model.subgroupsCount);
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
        values.put("stage", model.stage);
        values.put("timestamp", model.timestamp);
        values.put("level", model.level);
        values.put("group_id", model.groupId);
    }

    @Override
    public void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columnNameMap) {
        if (superModelFiller != null) {
            superModelFiller.bindStatement(entity, statement, columnNameMap);
        }
        Group model = (Group) entity;
        // Unlike fillContentValues, a null string binds nothing here; columnNameMap supplies the
        // 1-based statement parameter index for each column name.
        if (model.nameEn != null) {
            statement.bindString(columnNameMap.get("name_en"), model.nameEn);
        }
        if (model.nameRu != null) {
            statement.bindString(columnNameMap.get("name_ru"), model.nameRu);
        }
        if (model.picture != null) {
            statement.bindString(columnNameMap.get("picture"), model.picture);
        }
        // Ints are widened to long for bindLong, e.g. subgroupsCount 7 binds as 7L.
        statement.bindLong(columnNameMap.get("subgroups_count"), model.subgroupsCount);
        if (model.description != null) {
            statement.bindString(columnNameMap.get("description"), model.description);
        }
        if (model.name != null) {
            statement.bindString(columnNameMap.get("name"), model.name);
        }
        statement.bindLong(columnNameMap.get("stage"), model.stage);
        statement.bindLong(columnNameMap.get("timestamp"), model.timestamp);
        statement.bindLong(columnNameMap.get("level"), model.level);
        statement.bindLong(columnNameMap.get("group_id"), model.groupId);
    }
}
