package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import y0.x;

/**
 * Reads every favorite row into a list. An empty table gives an empty list, not null.
 */
public final class FavoriteListCallable implements Callable {
    public final x query;
    public final FavoriteDaoImpl dao;

    public FavoriteListCallable(FavoriteDaoImpl dao, x query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = this.dao.database.k(this.query);
        try {
            int idIndex = a1.b_2.a(cursor, "id");
            int photoIdIndex = a1.b_2.a(cursor, "photo_id");
            int albumIndex = a1.b_2.a(cursor, "album");
            int createdIndex = a1.b_2.a(cursor, "created");
            int pathIndex = a1.b_2.a(cursor, "path");
            int thumbIndex = a1.b_2.a(cursor, "thumb");
            ArrayList favorites = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                // A NULL text column becomes a null field. The id is read as an int.
                y8.Favorite favorite = new y8.Favorite(cursor.getInt(idIndex), cursor.isNull(photoIdIndex) ? null : cursor.getString(photoIdIndex), cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex), cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex));
                favorites.add(favorite);
            }

            return favorites;
        }
        finally {
            // Runs even when reading a row throws, so the cursor is never left open.
            cursor.close();
        }
    }

    /**
     * call() leaves the bound query untouched, so it can run more than once. query.f() is tied to
     * this object's collection instead.
     */
    @Override
    public final void finalize() {
        this.query.f();
    }
}
