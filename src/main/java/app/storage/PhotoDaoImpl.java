package app.storage;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import y0.c0_2;
import y0.d0_2;
import y0.v_2;
import y0.x;

public final class PhotoDaoImpl implements PhotoDao {
    public final v_2 database;
    public final PhotoInsertAdapter photoInsertAdapter;

    public PhotoDaoImpl(AppDatabase database) {
        super();
        this.database = database;
        new AtomicBoolean(false);
        this.photoInsertAdapter = new PhotoInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public final eb.c_2 observeByAlbum(String album) {
        // LIKE treats % and _ in album as wildcards and ignores ASCII case. getRowCount uses =, so
        // the two can disagree for the same album.
        x query = x.c(1, "SELECT * FROM photo WHERE album LIKE ?");
        if(album == null) {
            query.N(1);
        }
        else {
            query.n(1, album);
        }

        return d0_2.a(this.database, new String[]{"photo"}, new PhotoByAlbumFlowCallable(this, query));
    }

    @Override
    public final hb.a_2 pagingByAlbum(String album) {
        // Matches the same way as observeByAlbum, including wildcards and case folding.
        x query = x.c(1, "SELECT * FROM photo WHERE album LIKE ?");
        if(album == null) {
            query.N(1);
        }
        else {
            query.n(1, album);
        }

        PhotoByAlbumCallable callable = new PhotoByAlbumCallable(this, query);
        Object ignored = d0_2.a;
        c0_2 source = new c0_2(callable);
        return new hb.a_2<>(source);
    }

    @Override
    public final void insertAll(ArrayList photoList) {
        this.database.b();
        this.database.c();
        try {
            PhotoInsertAdapter adapter = this.photoInsertAdapter;
            b1.g_2 statement = adapter.a();
            try {
                // One statement is rebound and run for each photo. An empty list inserts nothing.
                // A null list throws inside the try, so both finally blocks still run.
                for (Object photo : photoList) {
                    adapter.d(statement, photo);
                    statement.c0();
                }
            }
            finally {
                // Hands the statement back even when a row fails.
                adapter.c(statement);
            }
            // Reached only if every row went in without throwing.
            this.database.l();
        }
        finally {
            this.database.i();
        }
    }

    @Override
    public final hb.a_2 getRowCount(String album) {
        // Exact, case-sensitive match, unlike the LIKE used by observeByAlbum and pagingByAlbum.
        x query = x.c(1, "SELECT COUNT(*) FROM photo WHERE album = ?");
        if(album == null) {
            query.N(1);
        }
        else {
            query.n(1, album);
        }

        PhotoCountCallable callable = new PhotoCountCallable(this, query);
        Object ignored = d0_2.a;
        c0_2 source = new c0_2(callable);
        return new hb.a_2<>(source);
    }
}
