/*
 * Room data access for the photo table: a batch insert inside one transaction, plus three reads
 * that each bind an album string into a RoomSQLiteQuery and pass it to a callable. Two reads match
 * with LIKE and return either a re-querying Flowable or a one-shot Single, and the count matches
 * with = instead.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;

public final class PhotoDaoImpl implements PhotoDao {
    public final RoomDatabase database;
    public final PhotoInsertAdapter photoInsertAdapter;

    public PhotoDaoImpl(AppDatabase database) {
        super();
        this.database = database;
        this.photoInsertAdapter = new PhotoInsertAdapter(database);
    }

    @Override
    public final Flowable observeByAlbum(String album) {
        // LIKE treats the album as a pattern: % and _ are wildcards and ASCII case is ignored by
        // default, so "nature" matches a row stored as "Nature".
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo WHERE album LIKE ?", 1);
        if(album == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, album);
        }

        return RxRoom.createFlowable(this.database, new String[]{"photo"}, new PhotoByAlbumFlowCallable(this, query));
    }

    @Override
    public final Single pagingByAlbum(String album) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo WHERE album LIKE ?", 1);
        if(album == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, album);
        }

        return RxRoom.createSingle(new PhotoByAlbumCallable(this, query));
    }

    @Override
    public final void insertAll(ArrayList photoList) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the batch. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row already written.
        this.database.beginTransaction();
        try {
            SupportSQLiteStatement statement = this.photoInsertAdapter.acquire();
            try {
                for (Object photo : photoList) {
                    this.photoInsertAdapter.bind(statement, photo);
                    statement.executeInsert();
                }
            }
            finally {
                // The shared statement is released before the transaction ends, whether or not the
                // loop completed.
                this.photoInsertAdapter.release(statement);
            }
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Single getRowCount(String album) {
        // Unlike the two LIKE reads, = compares literally, so a count for "Na%" looks only for an
        // album named exactly Na%.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM photo WHERE album = ?", 1);
        if(album == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, album);
        }

        return RxRoom.createSingle(new PhotoCountCallable(this, query));
    }
}
