/*
 * Declares photo storage: insert a batch, watch or read one album's photos, and count the rows of
 * an album.
 */
package app.storage;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;

public interface PhotoDao {
    void insertAll(ArrayList photoList);

    Flowable observeByAlbum(String album);

    Single pagingByAlbum(String album);

    Single getRowCount(String album);
}
