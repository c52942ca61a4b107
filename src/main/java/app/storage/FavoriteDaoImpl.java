package app.storage;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import y0.c0_2;
import y0.d0_2;
import y0.v_2;
import y0.x;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final v_2 database;
    public final FavoriteDeleteQuery favoriteDeleteQuery;
    public final FavoriteInsertAdapter favoriteInsertAdapter;

    public FavoriteDaoImpl(AppDatabase database) {
        super();
        this.database = database;
        this.favoriteInsertAdapter = new FavoriteInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.favoriteDeleteQuery = new FavoriteDeleteQuery(database);
    }

    /**
     * Removes every favorite for the photo. A null id binds NULL and deletes nothing.
     */
    @Override
    public final void deleteByPhotoId(String photoId) {
        this.database.b();
        b1.g_2 statement = this.favoriteDeleteQuery.a();
        if(photoId == null) {
            statement.N(1);
        }
        else {
            statement.n(1, photoId);
        }

        this.database.c();
        try {
            statement.p();
            // Reached only when the delete did not throw.
            this.database.l();
        }
        finally {
            // Runs even if the delete throws. The statement goes back to favoriteDeleteQuery only
            // after use.
            this.database.i();
            this.favoriteDeleteQuery.c(statement);
        }
    }

    @Override
    public final void insert(y8.Favorite favorite) {
        this.database.b();
        this.database.c();
        try {
            // Because of OR IGNORE, a duplicate favorite does not throw, so the next step still
            // runs.
            this.favoriteInsertAdapter.e(favorite);
            this.database.l();
        }
        finally {
            this.database.i();
        }
    }

    @Override
    public final hb.a_2 observeByPhotoId(String photoId) {
        // A null photoId binds NULL, which matches no row, so the result is empty.
        x query = x.c(1, "SELECT * FROM favorite WHERE photo_id = ?");
        if(photoId == null) {
            query.N(1);
        }
        else {
            query.n(1, photoId);
        }

        FavoriteByPhotoCallable callable = new FavoriteByPhotoCallable(this, query);
        Object ignored = d0_2.a;
        c0_2 source = new c0_2(callable);
        return new hb.a_2<>(source);
    }

    @Override
    public final eb.c_2 observeAll() {
        // Only the favorite table is listed, since the query reads no other.
        return d0_2.a(this.database, new String[]{"favorite"}, new FavoriteListCallable(this, x.c(0, "SELECT * FROM favorite ")));
    }
}
