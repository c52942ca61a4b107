/*
 * Declares favorite storage: insert one, delete all of a photo's favorites, read one photo's
 * favorites, and watch the whole table.
 */
package app.storage;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface FavoriteDao {
    void insert(y8.Favorite favorite);

    void deleteByPhotoId(String photoId);

    Single observeByPhotoId(String photoId);

    Flowable observeAll();
}
