package app.stat;

/**
 * A trace that collects the traces started inside it.
 */
public interface TraceNode {
    void addChildHandle(TraceHandle handle);

    void addChildImpl(TraceImpl trace);

    void addChildTrace(Trace trace);
}
