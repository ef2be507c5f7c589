package androidx.room;

/**
 * Deferred call into QueryInterceptorDatabase. The opcode picks which static hook runs on the
 * given database.
 */
public final class c_2 implements Runnable {

    public final int opcode;

    public final QueryInterceptorDatabase database;

    public c_2(QueryInterceptorDatabase database, int opcode) {
        this.opcode = opcode;
        this.database = database;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                QueryInterceptorDatabase.e(database);
                return;
            case 1:
                QueryInterceptorDatabase.U(database);
                return;
            case 2:
                QueryInterceptorDatabase.g(database);
                return;
            case 3:
                QueryInterceptorDatabase.f(database);
                return;
            case 4:
                QueryInterceptorDatabase.Q(database);
                return;
            // Opcode 5 and every other value outside 0 to 4 land here and run S.
            default:
                QueryInterceptorDatabase.S(database);
                return;
        }
    }
}
