// Stand-in for the app's shrunk copy of the SQLite support library's compiled statement. It hands
// on to Android's own SQLiteStatement.
package b1;

import android.database.sqlite.SQLiteStatement;

public final class g_2 {
    public final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        super();
        this.statement = statement;
    }

    public void N(int index) {
        this.statement.bindNull(index);
    }

    public void n(int index, String value) {
        this.statement.bindString(index, value);
    }

    public void x(int index, long value) {
        this.statement.bindLong(index, value);
    }

    /**
     * Runs an UPDATE or DELETE and gives the number of rows it changed.
     */
    public int p() {
        return this.statement.executeUpdateDelete();
    }

    /**
     * Runs an INSERT and gives the new row id, or -1 when OR IGNORE skipped the row.
     */
    public long c0() {
        return this.statement.executeInsert();
    }
}
