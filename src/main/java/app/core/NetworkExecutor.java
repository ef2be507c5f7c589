package app.core;

import app.executor.Executors;

/** Runs file downloads and other network jobs on the shared background pool. */
public final class NetworkExecutor {
    private NetworkExecutor() {
    }

    public static void execute(Runnable task) {
        Executors.background.execute(task);
    }
}
