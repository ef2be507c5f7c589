package androidx.room;

public final class QueryInterceptorSqlHook implements Runnable {

    public final int opcode;

    public final QueryInterceptorDatabase database;

    public final String sql;

    public QueryInterceptorSqlHook(QueryInterceptorDatabase database, String sql, int opcode) {
        this.opcode = opcode;
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final void run() {
        switch (opcode) {
            // Every opcode other than 0 runs execSQL's with the same sql, so only 0 selects query's.
            // They are QueryInterceptorDatabase's query(sql) and execSQL(sql) lambdas (Room):
            // both hand the SQL, without arguments, to its private queryCallback.
            case 0:
            default:
                try {
                    java.lang.reflect.Field callback = QueryInterceptorDatabase.class.getDeclaredField("queryCallback");
                    callback.setAccessible(true);
                    ((RoomDatabase.QueryCallback) callback.get(database)).onQuery(sql, java.util.Collections.emptyList());
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
        }
    }
}
