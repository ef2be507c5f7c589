package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared pool file downloads and other network jobs run on. */
public final class NetworkExecutor {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "network-executor");
        thread.setDaemon(true);
        return thread;
    });

    private NetworkExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
