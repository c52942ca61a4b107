/*
 * Holds one photo as immutable fields that mirror the photo table's columns, with fromNotif for
 * from_notif; all values are set once by the constructor.
 */
package y8;

/**
 * A row of the photo table, keyed by photoId.
 */
public final class Photo {
    public final String photoId;
    public final String album;
    public final String created;
    public final String path;
    public final String thumb;
    /**
     * Kept as given on replace: a newer insertAll with false overwrites a stored true.
     */
    public final boolean fromNotif;

    public Photo(String photoId, String album, String created, String path, String thumb, boolean fromNotif) {
        super();
        this.photoId = photoId;
        this.album = album;
        this.created = created;
        this.path = path;
        this.thumb = thumb;
        this.fromNotif = fromNotif;
    }
}
