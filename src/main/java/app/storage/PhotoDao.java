package app.storage;

import java.util.ArrayList;

public interface PhotoDao {
    void insertAll(ArrayList photoList);

    eb.c_2 observeByAlbum(String album);

    hb.a_2 pagingByAlbum(String album);

    hb.a_2 getRowCount(String album);
}
