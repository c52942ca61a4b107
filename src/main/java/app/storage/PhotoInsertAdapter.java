/*
 * Builds and binds the statement that writes one y8.Photo into the photo table.
 * PhotoDaoImpl.insertAll acquires this statement once and binds it for each photo inside a single
 * transaction.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

public final class PhotoInsertAdapter extends EntityInsertionAdapter {
    public PhotoInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes a row that conflicts on a uniqueness constraint and writes the new
        // one in its place.
        return "INSERT OR REPLACE INTO `photo` (`photoId`,`album`,`created`,`path`,`thumb`,`from_notif`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        y8.Photo photo = (y8.Photo) value;
        // Parameter numbers follow the column order in the query above, and each null field is
        // bound as SQL NULL.
        if(photo.photoId == null) {
            stmt.bindNull(1);
        }
        else {
            stmt.bindString(1, photo.photoId);
        }

        if(photo.album == null) {
            stmt.bindNull(2);
        }
        else {
            stmt.bindString(2, photo.album);
        }

        if(photo.created == null) {
            stmt.bindNull(3);
        }
        else {
            stmt.bindString(3, photo.created);
        }

        if(photo.path == null) {
            stmt.bindNull(4);
        }
        else {
            stmt.bindString(4, photo.path);
        }

        if(photo.thumb == null) {
            stmt.bindNull(5);
        }
        else {
            stmt.bindString(5, photo.thumb);
        }

        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        stmt.bindLong(6, photo.fromNotif ? 1 : 0);
    }
}
