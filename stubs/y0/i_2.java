// Stand-in for the app's shrunk copy of Room's insert adapter: binds one entity on the shared
// statement and runs the insert.
package y0;

import b1.g_2;

public abstract class i_2 extends f0_2 {
    public i_2(v_2 database) {
        super(database);
    }

    /**
     * Binds the entity's fields on the statement.
     */
    public abstract void d(g_2 stmt, Object value);

    public final void e(Object value) {
        g_2 statement = this.a();
        try {
            this.d(statement, value);
            statement.c0();
        }
        finally {
            // The statement goes back even when the insert throws.
            this.c(statement);
        }
    }
}
