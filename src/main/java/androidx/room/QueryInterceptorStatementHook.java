package androidx.room;

public final class QueryInterceptorStatementHook implements Runnable {

    public final int opcode;

    public final QueryInterceptorStatement statement;

    public QueryInterceptorStatementHook(QueryInterceptorStatement statement, int opcode) {
        this.opcode = opcode;
        this.statement = statement;
    }

    @Override
    public final void run() {
        // The opcode picks the static hook on QueryInterceptorStatement. Any value outside 0 to 3
        // reaches simpleQueryForString's, so an unexpected opcode runs that one.
        switch (opcode) {
            // The hooks are QueryInterceptorStatement's execute/executeUpdateDelete/
            // executeInsert/simpleQueryForLong/simpleQueryForString lambdas (Room): each hands
            // its private sqlStatement and bindArgsCache to its private queryCallback.
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                try {
                    java.lang.reflect.Field callback = QueryInterceptorStatement.class.getDeclaredField("queryCallback");
                    java.lang.reflect.Field sql = QueryInterceptorStatement.class.getDeclaredField("sqlStatement");
                    java.lang.reflect.Field args = QueryInterceptorStatement.class.getDeclaredField("bindArgsCache");
                    java.lang.reflect.AccessibleObject.setAccessible(new java.lang.reflect.AccessibleObject[] {callback, sql, args}, true);
                    ((RoomDatabase.QueryCallback) callback.get(statement)).onQuery((String) sql.get(statement), (java.util.List<Object>) args.get(statement));
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
        }
    }
}
