/*
 * Runs each storage call once on one database under Robolectric and prints the results instead of
 * asserting them. It stores three photos, then watches all favorites through a blocking iterator
 * while two favorites are inserted. Next it reads one photo's favorites and queries the Nature
 * albums three ways. Last it deletes p1's favorites and reads the watch once more before closing.
 */
package app.storage;

import com.highfivestudio.iphonewallpaperhd.data.db.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import y8.Favorite;
import y8.Photo;

/**
 * Shows each job on data of its own and prints what comes back. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageExample {
    @Test
    public void run() {
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        FavoriteDaoImpl favoriteDao = new FavoriteDaoImpl(database);
        PhotoDaoImpl photoDao = new PhotoDaoImpl(database);

        // Two albums differ only in case, to show which calls ignore case and which do not.
        photoDao.insertAll(new ArrayList(Arrays.asList(
                new Photo("p1", "Nature", "2026-01-01", "/photos/p1.jpg", "/thumbs/p1.jpg", false),
                new Photo("p2", "nature", "2026-01-02", "/photos/p2.jpg", "/thumbs/p2.jpg", true),
                new Photo("p3", "City", "2026-01-03", "/photos/p3.jpg", "/thumbs/p3.jpg", false))));

        // The favorites when subscribed, and again after each write.
        Iterator watch = favoriteDao.observeAll().blockingIterable().iterator();
        // The first next() gives the empty table; each next() after a write blocks until the new
        // emission arrives.
        System.out.println("all favorites: " + favorites((List<Favorite>) watch.next()));
        favoriteDao.insert(new Favorite(0, "p1", "Nature", "2026-02-01", "/photos/p1.jpg", "/thumbs/p1.jpg"));
        System.out.println("all favorites: " + favorites((List<Favorite>) watch.next()));
        favoriteDao.insert(new Favorite(0, "p3", "City", "2026-02-02", "/photos/p3.jpg", "/thumbs/p3.jpg"));
        System.out.println("all favorites: " + favorites((List<Favorite>) watch.next()));
        // Only the p1 favorite, with the id it got on insert.
        System.out.println("favorites of p1: " + favorites((List<Favorite>) favoriteDao.observeByPhotoId("p1").blockingGet()));

        // Without % the whole album must match, ignoring case, so p1 and p2 print.
        System.out.println("observeByAlbum(\"NATURE\"): " + photos((List<Photo>) photoDao.observeByAlbum("NATURE").blockingFirst()));
        // nat% also matches Nature and nature, so p1 and p2 print, p2 marked as from a
        // notification.
        System.out.println("pagingByAlbum(\"nat%\"): " + photos((List<Photo>) photoDao.pagingByAlbum("nat%").blockingGet()));
        // Prints 1: the count matches album case exactly, so nature is left out.
        System.out.println("getRowCount(\"Nature\"): " + photoDao.getRowCount("Nature").blockingGet());

        favoriteDao.deleteByPhotoId("p1");
        // With p1's favorite deleted, only the p3 favorite is left in this emission.
        System.out.println("all favorites: " + favorites((List<Favorite>) watch.next()));
        database.close();
    }

    private static String favorites(List<Favorite> favorites) {
        List<String> lines = new ArrayList<>();
        for(Favorite favorite : favorites) {
            lines.add("#" + favorite.id + " " + favorite.photoId + " (" + favorite.album + ")");
        }

        return lines.toString();
    }

    private static String photos(List<Photo> photos) {
        List<String> lines = new ArrayList<>();
        for(Photo photo : photos) {
            // The notification mark is added inside the brackets only when fromNotif is true.
            lines.add(photo.photoId + " (" + photo.album + (photo.fromNotif ? ", from a notification)" : ")"));
        }

        return lines.toString();
    }
}
