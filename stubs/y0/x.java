// Stand-in for the app's shrunk copy of Room's query with arguments. Only text and NULL are bound,
// so the arguments are kept as strings, a null one standing for NULL.
package y0;

public final class x {
    public final String a;
    public final String[] arguments;

    private x(String sql, int argCount) {
        super();
        this.a = sql;
        this.arguments = new String[argCount];
    }

    public static x c(int argCount, String sql) {
        return new x(sql, argCount);
    }

    public void N(int index) {
        this.arguments[index - 1] = null;
    }

    public void n(int index, String value) {
        this.arguments[index - 1] = value;
    }

    /**
     * Releases the query. Nothing is pooled here, so there is nothing to give back.
     */
    public void f() {
    }
}
