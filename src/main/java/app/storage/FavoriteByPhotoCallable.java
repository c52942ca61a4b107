/*
 * Reads the favorite rows matching one bound photo id and returns them as a list of y8.Favorite
 * objects. FavoriteDaoImpl.observeByPhotoId builds the bound query and wraps this callable in an
 * RxRoom Single, so call() runs on subscription against the DAO's database. The same query object
 * serves every run.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FavoriteByPhotoCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final FavoriteDaoImpl dao;

    public FavoriteByPhotoCallable(FavoriteDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Columns are looked up by name, so if a schema change drops or renames one, call()
            // throws instead of reading the wrong column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_id");
            int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            // The list is sized from the row count, and no matching row gives an empty list, not
            // an exception.
            ArrayList favorites = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                y8.Favorite favorite = new y8.Favorite(cursor.getInt(idIndex), cursor.isNull(photoIdIndex) ? null : cursor.getString(photoIdIndex), cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex), cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex));
                favorites.add(favorite);
            }

            return favorites;
        }
        finally {
            // Closing here also covers a throw from a column lookup or a row read.
            cursor.close();
        }
    }

    /**
     * call() does not consume the query, so it may be invoked repeatedly. Release through
     * query.release() waits for collection.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
