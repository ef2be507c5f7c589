package app.flow;

/** Lets a consumer ask a producer for more items. */
public interface RequestHandle {
    void request(long count);
}
