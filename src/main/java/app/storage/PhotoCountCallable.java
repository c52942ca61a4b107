/*
 * Runs a bound COUNT query and returns its single integer result for PhotoDaoImpl.getRowCount,
 * which wraps this callable in an RxRoom Single.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class PhotoCountCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PhotoDaoImpl dao;

    public PhotoCountCallable(PhotoDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = this.dao.database.query(this.query);
        try {
            Integer count = null;
            // COUNT(*) yields one row even when nothing matches, so an album with no photos
            // returns 0. The exception below is reached only when the first column is missing or
            // NULL.
            if(cursor.moveToFirst() && !cursor.isNull(0)) {
                count = cursor.getInt(0);
            }

            if(count != null) {
                return count;
            }

            throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
        }
        finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
