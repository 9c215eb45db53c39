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
        // Lets the parent filler handle its own columns, such as the id, before this class's
        // fields.
        if (superModelFiller != null) {
            superModelFiller.loadFromCursor(entity, cursor);
        }
        // Columns are looked up by name, so the order of columns in the query does not matter. A
        // missing column gives index -1 for the cursor read.
        List<String> columnsOrdered = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
        Group model = (Group) entity;
        model.nameEn = (java.lang.String) (cursor.getString(columnsOrdered.indexOf("name_en")));
        model.nameRu = (java.lang.String) (cursor.getString(columnsOrdered.indexOf("name_ru")));
        model.picture = (java.lang.String) (cursor.getString(columnsOrdered.indexOf("picture")));
        model.subgroupsCount = (int) cursor.getInt(columnsOrdered.indexOf("subgroups_count"));
        model.description = (java.lang.String) (cursor.getString(columnsOrdered.indexOf("description")));
        model.name = (java.lang.String) (cursor.getString(columnsOrdered.indexOf("name")));
        model.stage = (int) cursor.getInt(columnsOrdered.indexOf("stage"));
        model.timestamp = (int) cursor.getInt(columnsOrdered.indexOf("timestamp"));
        model.level = (int) cursor.getInt(columnsOrdered.indexOf("level"));
        model.groupId = (int) cursor.getInt(columnsOrdered.indexOf("group_id"));
    }

    @Override
    public void fillContentValues(Model entity, ContentValues values) {
        if (superModelFiller != null) {
            superModelFiller.fillContentValues(entity, values);
        }
        Group model = (Group) entity;
        // Writes an explicit NULL so that clearing a field also clears the column on update.
        if (model.nameEn != null) {
            values.put("name_en", model.nameEn.toString());
        } else {
            values.putNull("name_en");
        }
        if (model.nameRu != null) {
            values.put("name_ru", model.nameRu.toString());
        } else {
            values.putNull("name_ru");
        }
        if (model.picture != null) {
            values.put("picture", model.picture.toString());
        } else {
            values.putNull("picture");
        }
        values.put("subgroups_count", model.subgroupsCount);
        if (model.description != null) {
            values.put("description", model.description.toString());
        } else {
            values.putNull("description");
        }
        if (model.name != null) {
            values.put("name", model.name.toString());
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
        if (model.nameEn != null) {
            statement.bindString(columnNameMap.get("name_en"), model.nameEn.toString());
        }
        if (model.nameRu != null) {
            statement.bindString(columnNameMap.get("name_ru"), model.nameRu.toString());
        }
        if (model.picture != null) {
            statement.bindString(columnNameMap.get("picture"), model.picture.toString());
        }
        // Ints are bound as longs, since SQLite stores all integers as 64-bit values.
        statement.bindLong(columnNameMap.get("subgroups_count"), model.subgroupsCount);
        if (model.description != null) {
            statement.bindString(columnNameMap.get("description"), model.description.toString());
        }
        if (model.name != null) {
            statement.bindString(columnNameMap.get("name"), model.name.toString());
        }
        statement.bindLong(columnNameMap.get("stage"), model.stage);
        statement.bindLong(columnNameMap.get("timestamp"), model.timestamp);
        statement.bindLong(columnNameMap.get("level"), model.level);
        statement.bindLong(columnNameMap.get("group_id"), model.groupId);
    }
}
