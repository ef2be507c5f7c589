package androidx.room;

public final class g_2 implements Runnable {

    public final int opcode;

    public final QueryInterceptorStatement statement;

    public g_2(QueryInterceptorStatement statement, int opcode) {
        this.opcode = opcode;
        this.statement = statement;
    }

    @Override
    public final void run() {
        // The opcode picks the static hook on QueryInterceptorStatement. Any value outside 0 to 3
        // reaches g, so an unexpected opcode runs g.
        switch (opcode) {
            case 0:
                QueryInterceptorStatement.d(statement);
                return;
            case 1:
                QueryInterceptorStatement.f(statement);
                return;
            case 2:
                QueryInterceptorStatement.a(statement);
                return;
            case 3:
                QueryInterceptorStatement.e(statement);
                return;
            default:
                QueryInterceptorStatement.g(statement);
        }
    }
}
