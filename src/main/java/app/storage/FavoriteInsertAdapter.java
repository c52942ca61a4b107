package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

/**
 * Insert adapter for the favorite table. OR IGNORE skips a row that breaks a unique or primary key
 * constraint without raising an error, so inserting an existing favorite keeps the stored row.
 */
public final class FavoriteInsertAdapter extends EntityInsertionAdapter {
    public FavoriteInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `favorite` (`id`,`photo_id`,`album`,`created`,`path`,`thumb`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    /**
     * Parameter numbers follow the column order in createQuery(). A null field is bound as SQL NULL.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        y8.Favorite entityValue = (y8.Favorite) value;
        // An id of 0 is turned into NULL by the query so SQLite assigns a new one
        stmt.bindLong(1, entityValue.id);
        
        if (entityValue.photoId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entityValue.photoId);
        }
        
        if (entityValue.album == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entityValue.album);
        }
        
        if (entityValue.created == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entityValue.created);
        }
        
        if (entityValue.path == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entityValue.path);
        }
        
        if (entityValue.thumb == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entityValue.thumb);
        }
    }
}
