/*
 * Builds one ActionCallback once, at class initialisation, with an empty two-slot item list and
 * the write lock of a fresh ReentrantReadWriteLock, and shares it statically.
 */
package app.lock;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.map.ActionCallback;

public abstract class SharedState {
    public static final ActionCallback sharedLock;

    static {
        ActionCallback state = new ActionCallback(3, false);
        state.items = new ArrayList<>(2);
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        state.writeLock = lock.writeLock();
        sharedLock = state;
    }
}
