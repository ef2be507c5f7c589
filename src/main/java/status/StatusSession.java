package status;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A request whose callback is told of state changes; writers replace callback under the write lock. */
public class StatusSession {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public StatusCallback callback;
}
