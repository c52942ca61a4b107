// Stand-in for the app's shrunk copy of Room's cursor helper: finds a column by name.
package a1;

import android.database.Cursor;

public final class b_2 {
    /**
     * The column's index. A cursor without the column throws IllegalArgumentException.
     */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
