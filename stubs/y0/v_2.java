// Stand-in for the app's shrunk copy of Room's database. It hands on to Android's own SQLite: it
// runs the DAOs' transactions and queries, and after each write transaction it runs the observers
// that d0_2 registers.
package y0;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class v_2 extends SQLiteOpenHelper {
    public final Set<Runnable> observers = new CopyOnWriteArraySet<>();

    public v_2(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Room's check that no coroutine transaction is open elsewhere. This project has none, so there
     * is nothing to check.
     */
    public void b() {
    }

    public void c() {
        this.getWritableDatabase().beginTransaction();
    }

    public void l() {
        this.getWritableDatabase().setTransactionSuccessful();
    }

    /**
     * Ends the transaction: it commits if l() was reached and rolls back otherwise. Once the
     * outermost one has ended, every observer runs again.
     */
    public void i() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.endTransaction();
        if(!database.inTransaction()) {
            for(Runnable observer : this.observers) {
                observer.run();
            }
        }
    }

    /**
     * Runs the query. The arguments are bound on the compiled query itself, since rawQuery's
     * String[] can't carry NULL.
     */
    public Cursor k(x query) {
        return this.getWritableDatabase().rawQueryWithFactory((database, driver, table, program) -> {
            for(int index = 1; index <= query.arguments.length; index++) {
                String argument = query.arguments[index - 1];
                if(argument == null) {
                    program.bindNull(index);
                }
                else {
                    program.bindString(index, argument);
                }
            }

            return new SQLiteCursor(driver, table, program);
        }, query.a, null, null);
    }
}
