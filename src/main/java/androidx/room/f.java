package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class f implements Runnable {

    public final int opcode;

    public final QueryInterceptorDatabase database;

    public final SupportSQLiteQuery query;

    public final QueryInterceptorProgram program;

    public f(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program, int opcode) {
        this.opcode = opcode;
        this.database = database;
        this.query = query;
        this.program = program;
    }

    @Override
    public final void run() {
        // Opcode 0 runs V and every other value runs W. Both receive the same query and program,
        // so only the opcode decides which hook handles them.
        switch (opcode) {
            case 0:
                QueryInterceptorProgram program = this.program;
                QueryInterceptorDatabase.V(database, query, program);
                return;
            default:
                QueryInterceptorProgram program2 = this.program;
                QueryInterceptorDatabase.W(database, query, program2);
        }
    }
}
