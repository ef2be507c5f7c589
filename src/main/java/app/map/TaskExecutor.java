package app.map;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the map SDK's background tasks on a small pool. */
public class TaskExecutor {
    public final ExecutorService executor;

    public TaskExecutor(int threads) {
        executor = Executors.newFixedThreadPool(Math.max(1, threads));
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
