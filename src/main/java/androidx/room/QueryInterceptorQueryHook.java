package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryInterceptorQueryHook implements Runnable {

    public final int opcode;

    public final QueryInterceptorDatabase database;

    public final SupportSQLiteQuery query;

    public final QueryInterceptorProgram program;

    public QueryInterceptorQueryHook(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program, int opcode) {
        this.opcode = opcode;
        this.database = database;
        this.query = query;
        this.program = program;
    }

    @Override
    public final void run() {
        // Opcode 0 runs the first hook and every other value the second. Both receive the same
        // query and program, so only the opcode decides which hook handles them.
        switch (opcode) {
            // The hooks are QueryInterceptorDatabase's two query(SupportSQLiteQuery) lambdas (Room):
            // both hand the query's SQL and the program's bound arguments to its private
            // queryCallback.
            case 0:
            default:
                QueryInterceptorProgram program = this.program;
                try {
                    java.lang.reflect.Field callback = QueryInterceptorDatabase.class.getDeclaredField("queryCallback");
                    callback.setAccessible(true);
                    ((RoomDatabase.QueryCallback) callback.get(database)).onQuery(query.getSql(), program.getBindArgsCache$room_runtime_release());
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
        }
    }
}
