/*
 * Holds one favorite as immutable fields that mirror the favorite table's columns, photoId
 * standing for photo_id; all values are set once by the constructor.
 */
package y8;

/**
 * A row of the favorite table. An id of 0 asks for a new one on insert.
 */
public final class Favorite {
    public final int id;
    /**
     * May be null, since photo_id has no NOT NULL; deleteByPhotoId(null) and
     * observeByPhotoId(null) leave such rows alone.
     */
    public final String photoId;
    public final String album;
    public final String created;
    public final String path;
    public final String thumb;

    public Favorite(int id, String photoId, String album, String created, String path, String thumb) {
        super();
        this.id = id;
        this.photoId = photoId;
        this.album = album;
        this.created = created;
        this.path = path;
        this.thumb = thumb;
    }
}
