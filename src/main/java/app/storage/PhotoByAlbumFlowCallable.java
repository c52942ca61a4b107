/*
 * Maps the photo rows that match a bound album LIKE pattern to a list of y8.Photo objects for
 * PhotoDaoImpl.observeByAlbum. That method wraps the callable in an RxRoom Flowable over the photo
 * table, so call() runs again after each change to that table and builds a fresh list each time.
 * Row mapping is the same as in PhotoByAlbumCallable; only the stream type differs.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PhotoByAlbumFlowCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PhotoDaoImpl dao;

    public PhotoByAlbumFlowCallable(PhotoDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = this.dao.database.query(this.query);
        try {
            int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int fromNotifIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_notif");
            // Capacity comes from the row count of the cursor, and an album with no matches gives
            // an empty list rather than an error.
            ArrayList photos = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                y8.Photo photo = new y8.Photo(cursor.isNull(photoIdIndex) ? null : cursor.getString(photoIdIndex), cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex), cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex), cursor.getInt(fromNotifIndex) != 0);
                photos.add(photo);
            }

            return photos;
        }
        finally {
            // The cursor is closed even when a column lookup or a row read throws.
            cursor.close();
        }
    }

    /**
     * call() never releases the query itself. query.release() runs only when this callable is collected.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
