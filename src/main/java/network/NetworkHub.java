package network;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import metrics.CheckRecord;

/** The upload client's threads: a scheduler and the executor that runs named network checks. */
public class NetworkHub {
    public static final NetworkHub executor = new NetworkHub();
    public static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    /** Runs the task on a pool thread; its record goes to done (null when the task failed). */
    public void submit(String name, Callable<CheckRecord> task, CheckCallback done) {
        pool.execute(() -> {
            Thread.currentThread().setName(name);
            CheckRecord record = null;
            try {
                record = task.call();
            } catch (Exception e) {
                record = null;
            }
            done.onCheckResult(record);
        });
    }
}
