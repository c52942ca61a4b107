package app.storage;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

public final class PhotoInsertAdapter extends y0.i_2 {
    public PhotoInsertAdapter(AppDatabase view) {
        super(view);
    }

    @Override
    public String b() {
        // OR REPLACE deletes a row whose key collides and inserts the new one. Re-inserting a
        // photo overwrites all of its columns.
        return "INSERT OR REPLACE INTO `photo` (`photoId`,`album`,`created`,`path`,`thumb`,`from_notif`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void d(b1.g_2 stmt, Object value) {
        y8.Photo photo = (y8.Photo) value;
        if(photo.photoId == null) {
            stmt.N(1);
        }
        else {
            stmt.n(1, photo.photoId);
        }

        if(photo.album == null) {
            stmt.N(2);
        }
        else {
            stmt.n(2, photo.album);
        }

        if(photo.created == null) {
            stmt.N(3);
        }
        else {
            stmt.n(3, photo.created);
        }

        if(photo.path == null) {
            stmt.N(4);
        }
        else {
            stmt.n(4, photo.path);
        }

        if(photo.thumb == null) {
            stmt.N(5);
        }
        else {
            stmt.n(5, photo.thumb);
        }

        // SQLite has no boolean type. fromNotif is stored as 1 or 0, and reading treats any
        // non-zero value as true.
        stmt.x(6, ((long)(photo.fromNotif ? 1 : 0)));
    }
}
