/*
 * Supplies the DELETE text that FavoriteDaoImpl.deleteByPhotoId acquires as a shared statement,
 * binds to one photo id, runs and releases.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

public final class FavoriteDeleteQuery extends SharedSQLiteStatement {
    public FavoriteDeleteQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM favorite WHERE photo_id = ?";
    }
}
