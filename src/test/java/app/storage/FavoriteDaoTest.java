/*
 * Checks favorite storage under Robolectric. Each test gets a database and DAO built in open and
 * closed in close. The tests cover that both tables exist after the first open and how insert
 * assigns ids. They also check that observeAll emits again after each write, and how
 * observeByPhotoId and deleteByPhotoId treat repeated, unknown and null photo ids.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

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

import y8.Favorite;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDaoTest {
    private AppDatabase database;
    private FavoriteDaoImpl dao;

    @Before
    public void open() {
        this.database = new AppDatabase(RuntimeEnvironment.getApplication());
        this.dao = new FavoriteDaoImpl(this.database);
    }

    @After
    public void close() {
        this.database.close();
    }

    @Test
    public void firstOpenCreatesBothTables() {
        ArrayList names = new ArrayList();
        // sqlite_master lists every schema object; binding type to table keeps indexes and
        // triggers out of the names.
        try(Cursor cursor = this.database.query("SELECT name FROM sqlite_master WHERE type = ?", new Object[]{"table"})) {
            while(cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }

        // containsAll, not equals, because SQLite and Android add tables of their own, such as
        // sqlite_sequence for AUTOINCREMENT.
        assertTrue(names.toString(), names.containsAll(Arrays.asList("favorite", "photo")));
    }

    @Test
    public void insertGivesIdZeroANewIdAndIgnoresAStoredId() {
        this.dao.insert(favorite(0, "p1"));
        this.dao.insert(favorite(0, "p2"));
        List<Favorite> stored = all();
        assertEquals(2, stored.size());
        // Id 0 on both inserts still gives two distinct non-zero ids.
        assertNotEquals(0, stored.get(0).id);
        assertNotEquals(stored.get(0).id, stored.get(1).id);

        // Reusing a stored id must leave the table as it was: p3 is dropped rather than replacing
        // p1, so the photo ids stay p1, p2.
        this.dao.insert(favorite(stored.get(0).id, "p3"));
        assertEquals(Arrays.asList("p1", "p2"), photoIds(all()));
    }

    @Test
    public void observeAllEmitsAgainAfterEachWrite() {
        TestSubscriber<List<Favorite>> subscriber = this.dao.observeAll().test();
        // The first emission is the table as it stands when subscribed; each later write brings
        // exactly one more.
        subscriber.awaitCount(1);
        this.dao.insert(favorite(0, "p1"));
        subscriber.awaitCount(2);
        this.dao.deleteByPhotoId("p1");
        // Three values in all: empty on subscribe, p1 after the insert, empty again after the
        // delete.
        subscriber.awaitCount(3).assertValueCount(3);
        assertEquals(Arrays.asList(), photoIds(subscriber.values().get(0)));
        assertEquals(Arrays.asList("p1"), photoIds(subscriber.values().get(1)));
        assertEquals(Arrays.asList(), photoIds(subscriber.values().get(2)));
    }

    @Test
    public void observeByPhotoIdGivesThatPhotosFavoritesOnly() {
        insertFavoritesOf("p1", "p2", "p1", null);

        // Both p1 favorites come back, since photo_id is not unique; p2 and the null row do not.
        assertEquals(Arrays.asList("p1", "p1"), photoIds((List<Favorite>) this.dao.observeByPhotoId("p1").blockingGet()));
        assertEquals(Arrays.asList(), photoIds((List<Favorite>) this.dao.observeByPhotoId("unknown").blockingGet()));
        // null matches nothing, not even the row stored with a null photo id.
        assertEquals(Arrays.asList(), photoIds((List<Favorite>) this.dao.observeByPhotoId(null).blockingGet()));
    }

    @Test
    public void deleteByPhotoIdRemovesEveryFavoriteOfThatPhotoAndNullNone() {
        insertFavoritesOf("p1", "p2", "p1", null);

        // Removes nothing, the null row included, so all four remain.
        this.dao.deleteByPhotoId(null);
        assertEquals(4, all().size());
        this.dao.deleteByPhotoId("p1");
        // Both p1 rows go, leaving p2 and the null row in insert order.
        assertEquals(Arrays.asList("p2", null), photoIds(all()));
    }

    private List<Favorite> all() {
        // blockingFirst takes only the first emission, the table as it is now, and then ends the
        // subscription.
        return (List<Favorite>) this.dao.observeAll().blockingFirst();
    }

    private void insertFavoritesOf(String... photoIds) {
        for(String photoId : photoIds) {
            this.dao.insert(favorite(0, photoId));
        }
    }

    private static Favorite favorite(int id, String photoId) {
        // Only id and photoId vary between test favorites; the other fields are fixed filler.
        return new Favorite(id, photoId, "album", "2026-01-01", "path", "thumb");
    }

    private static List<String> photoIds(List<Favorite> favorites) {
        List<String> photoIds = new ArrayList<>();
        for(Favorite favorite : favorites) {
            photoIds.add(favorite.photoId);
        }

        return photoIds;
    }
}
