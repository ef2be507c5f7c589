package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs posted jobs one after another on its own thread. */
public class TaskQueue {
    private final ExecutorService executor;

    public TaskQueue(String name) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void post(Runnable job) {
        executor.execute(job);
    }
}
