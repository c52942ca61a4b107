// Stand-in for the app's shrunk copy of Room's shared statement: one compiled statement that a DAO
// reuses, handed to one caller at a time. A caller that finds it taken gets a fresh one.
package y0;

import java.util.concurrent.atomic.AtomicBoolean;

import b1.g_2;

public abstract class f0_2 {
    public final v_2 database;
    public final AtomicBoolean taken = new AtomicBoolean(false);
    public volatile g_2 statement;

    public f0_2(v_2 database) {
        super();
        this.database = database;
    }

    /**
     * The statement's SQL.
     */
    public abstract String b();

    public g_2 a() {
        if(!this.taken.compareAndSet(false, true)) {
            return this.compile();
        }

        if(this.statement == null) {
            this.statement = this.compile();
        }

        return this.statement;
    }

    public void c(g_2 statement) {
        if(statement == this.statement) {
            this.taken.set(false);
        }
    }

    private g_2 compile() {
        return new g_2(this.database.getWritableDatabase().compileStatement(this.b()));
    }
}
