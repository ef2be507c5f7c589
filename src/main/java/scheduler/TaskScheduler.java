package scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the upload stack's background jobs on one daemon thread. Jobs are kept by name; a one-shot
 * job is forgotten once it has run.
 */
public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    private final Map<String, ScheduledTask> tasks = new HashMap<>();
    private ScheduledExecutorService executor;

    private TaskScheduler() {
    }

    public synchronized boolean contains(String name) {
        return tasks.containsKey(name);
    }

    public synchronized void schedule(final ScheduledTask task) {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "TaskScheduler");
                thread.setDaemon(true);
                return thread;
            });
        }
        tasks.put(task.name, task);
        if (task.periodSeconds > 0) {
            executor.scheduleAtFixedRate(task.runnable, task.delaySeconds, task.periodSeconds, TimeUnit.SECONDS);
        } else {
            executor.schedule(() -> {
                try {
                    task.runnable.run();
                } finally {
                    remove(task);
                }
            }, task.delaySeconds, TimeUnit.SECONDS);
        }
    }

    private synchronized void remove(ScheduledTask task) {
        if (tasks.get(task.name) == task) {
            tasks.remove(task.name);
        }
    }
}
