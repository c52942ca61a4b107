package app.storage;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

/**
 * Insert adapter for the favorite table. OR IGNORE skips a row that breaks a unique or primary key
 * constraint without raising an error, so inserting an existing favorite keeps the stored row.
 */
public final class FavoriteInsertAdapter extends y0.i_2 {
    public FavoriteInsertAdapter(AppDatabase view) {
        super(view);
    }

    @Override
    public String b() {
        return "INSERT OR IGNORE INTO `favorite` (`id`,`photo_id`,`album`,`created`,`path`,`thumb`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    /**
     * Parameter numbers follow the column order in b(). A null field is bound as SQL NULL.
     */
    @Override
    public void d(b1.g_2 stmt, Object value) {
        y8.Favorite entityValue = (y8.Favorite) value;
        // An id of 0 is turned into NULL by the query so SQLite assigns a new one
        stmt.x(1, entityValue.id);
        
        if (entityValue.photoId == null) {
            stmt.N(2);
        } else {
            stmt.n(2, entityValue.photoId);
        }
        
        if (entityValue.album == null) {
            stmt.N(3);
        } else {
            stmt.n(3, entityValue.album);
        }
        
        if (entityValue.created == null) {
            stmt.N(4);
        } else {
            stmt.n(4, entityValue.created);
        }
        
        if (entityValue.path == null) {
            stmt.N(5);
        } else {
            stmt.n(5, entityValue.path);
        }
        
        if (entityValue.thumb == null) {
            stmt.N(6);
        } else {
            stmt.n(6, entityValue.thumb);
        }
    }
}
