package app.storage;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

import y0.f0_2;

public final class FavoriteDeleteQuery extends f0_2 {
    public FavoriteDeleteQuery(AppDatabase view) {
        super(view);
    }

    @Override
    public String b() {
        // A NULL photo_id binding matches no row, since NULL = NULL is never true in SQL.
        return "DELETE FROM favorite WHERE photo_id = ?";
    }
}
