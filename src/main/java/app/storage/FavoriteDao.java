package app.storage;

public interface FavoriteDao {
    void insert(y8.Favorite favorite);

    void deleteByPhotoId(String photoId);

    hb.a_2 observeByPhotoId(String photoId);

    eb.c_2 observeAll();
}
