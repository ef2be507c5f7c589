package app.listener;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners registered with the location service in this process.
 */
public final class ListenerRegistry {
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    private ListenerRegistry() {
    }
}
