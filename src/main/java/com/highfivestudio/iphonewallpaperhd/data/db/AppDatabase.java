package com.highfivestudio.iphonewallpaperhd.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import y0.v_2;

/**
 * The app's database. Both tables are made on first open.
 */
public final class AppDatabase extends v_2 {
    public AppDatabase(Context context) {
        super(context, "app.db", 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A photo may have several favorites, so photo_id is not unique.
        db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, photo_id TEXT, album TEXT, created TEXT, path TEXT, thumb TEXT)");
        db.execSQL("CREATE TABLE photo (photoId TEXT NOT NULL PRIMARY KEY, album TEXT, created TEXT, path TEXT, thumb TEXT, from_notif INTEGER NOT NULL)");
    }

    /**
     * Version 1 is the first, so there is nothing to upgrade from.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
