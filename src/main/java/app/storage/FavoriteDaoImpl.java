/*
 * Room data access for the favorite table. Writes go through a shared delete statement and an
 * insertion adapter, each inside an explicit transaction, and reads come back as RxJava streams.
 * Each read acquires a bound RoomSQLiteQuery and hands it to a callable, which runs it on each
 * evaluation and releases it on collection.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

import io.reactivex.Flowable;
import io.reactivex.Single;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase database;
    public final FavoriteDeleteQuery favoriteDeleteQuery;
    public final FavoriteInsertAdapter favoriteInsertAdapter;

    public FavoriteDaoImpl(AppDatabase database) {
        super();
        this.database = database;
        this.favoriteInsertAdapter = new FavoriteInsertAdapter(database);
        this.favoriteDeleteQuery = new FavoriteDeleteQuery(database);
    }

    @Override
    public final void deleteByPhotoId(String photoId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.favoriteDeleteQuery.acquire();
        // A null id is bound as NULL, and photo_id = NULL is never true in SQLite, so the delete
        // then removes nothing.
        if(photoId == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, photoId);
        }

        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            // Release comes after endTransaction, so the shared statement is returned even when
            // the update throws.
            this.favoriteDeleteQuery.release(statement);
        }
    }

    @Override
    public final void insert(y8.Favorite favorite) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter's INSERT OR IGNORE skips a row that breaks a uniqueness constraint
            // without raising an error.
            this.favoriteInsertAdapter.insert(favorite);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Single observeByPhotoId(String photoId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE photo_id = ?", 1);
        if(photoId == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, photoId);
        }

        return RxRoom.createSingle(new FavoriteByPhotoCallable(this, query));
    }

    @Override
    public final Flowable observeAll() {
        // The Flowable re-runs FavoriteListCallable whenever Room reports a change to the favorite
        // table, and it emits the whole table each time.
        return RxRoom.createFlowable(this.database, new String[]{"favorite"}, new FavoriteListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM favorite ", 0)));
    }
}
