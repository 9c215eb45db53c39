// Stand-in for ActiveAndroid, Sebbia's fork (com.activeandroid.sebbia), not served by any registry:
// opens the SQLite database that the manifest's meta-data names and creates it from the SQL in
// assets.
package com.activeandroid.sebbia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ActiveAndroid {

    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    /**
     * Uses meta-data AA_DB_NAME and AA_DB_VERSION. A new database runs assets schema.sql, then
     * seed.sql. Calling it again closes the database opened before.
     */
    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        helper = new SQLiteOpenHelper(context, metaData.getString("AA_DB_NAME"), null,
                metaData.getInt("AA_DB_VERSION", 1)) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables come from schema.sql here, not from the model classes as in
                // ActiveAndroid.
                executeAsset(context, db, "schema.sql");
                executeAsset(context, db, "seed.sql");
            }

            // An upgrade runs nothing in this stub; ActiveAndroid runs its migration scripts from
            // assets.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // no migrations ship with the app
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Statements end with ';' at a line end. */
    private static void executeAsset(Context context, SQLiteDatabase db, String fileName) {
        String sql;
        try (InputStream in = context.getAssets().open(fileName)) {
            sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read assets/" + fileName, e);
        }
        for (String statement : sql.split(";\\s*(\\r?\\n|$)")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }
}
