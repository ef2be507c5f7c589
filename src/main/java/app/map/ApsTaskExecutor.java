package app.map;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for the location service's small jobs, run in order. */
public final class ApsTaskExecutor {
    public static final ApsTaskExecutor instance = new ApsTaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "aps-task");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
