package androidx.room;

public final class d implements Runnable {

    public final int opcode;

    public final QueryInterceptorDatabase database;

    public final String sql;

    public d(QueryInterceptorDatabase database, String sql, int opcode) {
        this.opcode = opcode;
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                QueryInterceptorDatabase.T(database, sql);
                return;
            // Every opcode other than 0 runs d with the same sql, so only 0 selects T.
            default:
                QueryInterceptorDatabase.d(database, sql);
        }
    }
}
