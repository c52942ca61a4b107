/*
 * Reads the photo rows whose album matches a bound LIKE pattern and returns them as a list of
 * y8.Photo objects. PhotoDaoImpl.pagingByAlbum binds the pattern and wraps this callable in an
 * RxRoom Single, so the query runs once per subscription. The bound query is kept for reuse.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PhotoByAlbumCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PhotoDaoImpl dao;

    public PhotoByAlbumCallable(PhotoDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // The key column of the photo table is named photoId, unlike the photo_id column of
            // the favorite table.
            int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int fromNotifIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_notif");
            ArrayList photos = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                // from_notif is stored as an integer, and any nonzero value reads back as true:
                // the 1 written by PhotoInsertAdapter gives true, and 0 gives false.
                y8.Photo photo = new y8.Photo(cursor.isNull(photoIdIndex) ? null : cursor.getString(photoIdIndex), cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex), cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex), cursor.getInt(fromNotifIndex) != 0);
                photos.add(photo);
            }

            return photos;
        }
        finally {
            cursor.close();
        }
    }

    /**
     * The query outlives each call() and is handed to release() only on collection.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
