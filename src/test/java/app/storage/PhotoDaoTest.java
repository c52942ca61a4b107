/*
 * Checks photo storage under Robolectric, on a database opened before each test and closed after
 * it. It tests that insertAll replaces a photo with the same photoId and rolls back the whole
 * batch when one row fails. It also tests that observeByAlbum matches with LIKE and emits again
 * after writes, that pagingByAlbum ignores case while getRowCount does not, and that the count
 * callable fails on an empty result.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import y8.Photo;

@RunWith(RobolectricTestRunner.class)
public class PhotoDaoTest {
    private AppDatabase database;
    private PhotoDaoImpl dao;

    @Before
    public void open() {
        this.database = new AppDatabase(RuntimeEnvironment.getApplication());
        this.dao = new PhotoDaoImpl(this.database);
    }

    @After
    public void close() {
        this.database.close();
    }

    @Test
    public void insertAllReplacesAStoredPhotoAndKeepsFromNotif() {
        this.dao.insertAll(photos(photo("p1", "Nature", true), photo("p2", "Nature", false)));
        // Same photoId p1 with a new path and fromNotif false; the primary key makes this replace
        // the row rather than add a third.
        this.dao.insertAll(photos(new Photo("p1", "Nature", "2026-02-02", "new", "thumb", false)));

        List<Photo> stored = paging("Nature");
        assertEquals(2, stored.size());
        // The order of the two rows is not checked, so the replaced row is picked out by id.
        Photo replaced = stored.get(0).photoId.equals("p1") ? stored.get(0) : stored.get(1);
        assertEquals("new", replaced.path);
        assertFalse(replaced.fromNotif);
        this.dao.insertAll(photos(photo("p3", "City", true)));
        // p3 was stored with true, and the flag reads back true.
        assertTrue(paging("City").get(0).fromNotif);
    }

    @Test
    public void insertAllStoresNothingWhenOnePhotoFails() {
        // A null photoId breaks NOT NULL, so the whole transaction rolls back.
        assertThrows(SQLiteConstraintException.class, () -> this.dao.insertAll(photos(photo("p1", "Nature", false), photo(null, "Nature", false))));
        // A count of 0 shows that p1, written before the failing row, is gone as well.
        assertEquals(Integer.valueOf(0), this.dao.getRowCount("Nature").blockingGet());
    }

    @Test
    public void observeByAlbumMatchesByLikeAndEmitsAgainAfterEachWrite() {
        this.dao.insertAll(photos(photo("p1", "Nature", false), photo("p2", "Natures", false), photo("p3", "City", false)));
        // nat% is a LIKE pattern: % matches any tail and SQLite's LIKE ignores ASCII case, so
        // Nature and Natures match and City does not.
        TestSubscriber<List<Photo>> subscriber = this.dao.observeByAlbum("nat%").test();
        subscriber.awaitCount(1);
        // NATURE matches the pattern too, so the second emission holds p1, p2 and p4.
        this.dao.insertAll(photos(photo("p4", "NATURE", false)));

        subscriber.awaitCount(2).assertValueCount(2);
        assertEquals(Arrays.asList("p1", "p2"), photoIds(subscriber.values().get(0)));
        assertEquals(Arrays.asList("p1", "p2", "p4"), photoIds(subscriber.values().get(1)));
    }

    @Test
    public void albumMatchIgnoresCaseInPagingButNotInTheCount() {
        this.dao.insertAll(photos(photo("p1", "Nature", false), photo("p2", "nature", false), photo("p3", "Natures", false)));

        // With no % the pattern must match the whole album, so Nature and nature match, in either
        // case, while Natures does not.
        assertEquals(Arrays.asList("p1", "p2"), photoIds(paging("NATURE")));
        // The count matches case exactly: Nature counts only itself, and NATURE counts nothing.
        assertEquals(Integer.valueOf(1), this.dao.getRowCount("Nature").blockingGet());
        assertEquals(Integer.valueOf(0), this.dao.getRowCount("NATURE").blockingGet());
        // An album with no rows gives 0, not an error.
        assertEquals(Integer.valueOf(0), this.dao.getRowCount("unknown").blockingGet());
    }

    @Test
    public void countQueryWithoutARowFailsWithEmptyResultSet() {
        // An aggregate with GROUP BY over an empty table returns no row at all, which is what
        // drives the callable into its empty-result failure.
        String sql = "SELECT COUNT(*) FROM photo GROUP BY album";
        // The query is acquired with 0 bind arguments and run straight through the callable,
        // outside any Single.
        Exception e = assertThrows(EmptyResultSetException.class, () -> new PhotoCountCallable(this.dao, RoomSQLiteQuery.acquire(sql, 0)).call());
        // The exception message carries the SQL text.
        assertTrue(e.getMessage(), e.getMessage().contains(sql));
    }

    private List<Photo> paging(String album) {
        // blockingGet waits for the Single's one list of matching photos.
        return (List<Photo>) this.dao.pagingByAlbum(album).blockingGet();
    }

    private static Photo photo(String photoId, String album, boolean fromNotif) {
        return new Photo(photoId, album, "2026-01-01", "path", "thumb", fromNotif);
    }

    /**
     * A raw ArrayList because insertAll takes one.
     */
    private static ArrayList photos(Photo... photos) {
        return new ArrayList(Arrays.asList(photos));
    }

    private static List<String> photoIds(List<Photo> photos) {
        List<String> photoIds = new ArrayList<>();
        for(Photo photo : photos) {
            photoIds.add(photo.photoId);
        }

        return photoIds;
    }
}
