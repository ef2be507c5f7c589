package app.core;

/** Completion of a request made for a transaction (kind 21: the mkfile request of an upload). */
public class ResultHandler2 {
    public final int kind;
    public final Object transaction;
    public final Object handler;

    public ResultHandler2(int kind, Object transaction, Object handler, boolean flag) {
        this.kind = kind;
        this.transaction = transaction;
        this.handler = handler;
    }
}
