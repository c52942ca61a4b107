/*
 * Builds a Room database by hand over the file app.db. It creates the favorite and photo tables at
 * schema version 1 and registers both with an invalidation tracker, so Flowable readers of either
 * table hear about writes. The constructor hands a configuration to init, which calls
 * createOpenHelper. onOpen then has to start the tracker before any observer can be notified.
 */
package com.highfivestudio.iphonewallpaperhd.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.concurrent.Executors;

/**
 * The app's database. Both tables are made on first open. Queries may run on the calling thread,
 * and the observers of the tables are refreshed on a pool of their own.
 */
public final class AppDatabase extends RoomDatabase {
    public AppDatabase(Context context) {
        super();
        // TRUNCATE journal mode makes SQLite cut the rollback journal to zero length after each
        // commit instead of deleting it. The cached thread pool is the query executor, and the
        // false flag means migrations are not required.
        init(new DatabaseConfiguration(context, "app.db", new FrameworkSQLiteOpenHelperFactory(), new MigrationContainer(), null, true, JournalMode.TRUNCATE, Executors.newCachedThreadPool(), false, null));
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Callback(1) sets schema version 1; the open helper compares it with the version stored
        // in the file to choose between onCreate and onUpgrade.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // A photo may have several favorites, so photo_id is not unique.
                db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, photo_id TEXT, album TEXT, created TEXT, path TEXT, thumb TEXT)");
                // photoId is the primary key and NOT NULL, so a second row with the same id
                // replaces the first on insertAll and a null id makes the insert fail. from_notif
                // must hold a value on every row.
                db.execSQL("CREATE TABLE photo (photoId TEXT NOT NULL PRIMARY KEY, album TEXT, created TEXT, path TEXT, thumb TEXT, from_notif INTEGER NOT NULL)");
            }

            /**
             * Version 1 is the first, so there is nothing to upgrade from.
             */
            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            /**
             * Starts tracking writes to the tables, and lets Room's own callbacks know that the
             * database is open.
             */
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Must run on every open, before queries are watched, so the tracker sets up its
                // bookkeeping on this connection; without it, observers would not emit again after
                // writes.
                internalInitInvalidationTracker(db);
                for(RoomDatabase.Callback callback : configuration.callbacks) {
                    callback.onOpen(db);
                }
            }
        }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the tables made in onCreate; only they can be observed.
        return new InvalidationTracker(this, "favorite", "photo");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row of both tables; false tells Room there are no foreign keys to defer,
        // which fits the schema since onCreate declares none.
        performClear(false, "favorite", "photo");
    }
}
