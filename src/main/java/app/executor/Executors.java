package app.executor;

import java.util.concurrent.ExecutorService;

/** The shared background pool for work that must leave the calling thread. */
public final class Executors {
    public static final ExecutorService background = java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });

    private Executors() {
    }
}
