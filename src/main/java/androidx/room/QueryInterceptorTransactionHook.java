/*
 * Replays one of QueryInterceptorDatabase's private transaction lambdas, picked by opcode, by
 * looking the method up by name through reflection and invoking it with the database.
 */
package androidx.room;

public final class QueryInterceptorTransactionHook implements Runnable {

    /**
     * Fixed at construction; 0 to 4 each name one lambda and any other value runs
     * setTransactionSuccessful's.
     */
    public final int opcode;

    public final QueryInterceptorDatabase database;

    public QueryInterceptorTransactionHook(QueryInterceptorDatabase database, int opcode) {
        this.opcode = opcode;
        this.database = database;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                hook(database, "beginTransaction$lambda$0");
                return;
            case 1:
                hook(database, "beginTransactionNonExclusive$lambda$1");
                return;
            case 2:
                hook(database, "beginTransactionWithListener$lambda$2");
                return;
            case 3:
                hook(database, "beginTransactionWithListenerNonExclusive$lambda$3");
                return;
            case 4:
                hook(database, "endTransaction$lambda$4");
                return;
            // Opcode 5 and every other value outside 0 to 4 land here and run setTransactionSuccessful's.
            default:
                hook(database, "setTransactionSuccessful$lambda$5");
                return;
        }
    }

    /**
     * The hooks are QueryInterceptorDatabase's private transaction lambdas (room-runtime 2.6.1),
     * in their order there: each hands its transaction statement to the query callback.
     */
    private static void hook(QueryInterceptorDatabase database, String lambda) {
        try {
            // The name must match exactly and the method must take one QueryInterceptorDatabase,
            // otherwise NoSuchMethodException is thrown.
            java.lang.reflect.Method method = QueryInterceptorDatabase.class.getDeclaredMethod(lambda, QueryInterceptorDatabase.class);
            method.setAccessible(true);
            // A null receiver works only for a static method, so the database is passed as its
            // argument.
            method.invoke(null, database);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked since run() cannot throw checked exceptions; an exception from
            // the lambda itself arrives wrapped in InvocationTargetException.
            throw new IllegalStateException(e);
        }
    }
}
