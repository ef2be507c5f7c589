package queue;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs named jobs one at a time on a background thread; a name stays queued until its job has
 * run, so the same work is not queued twice.
 */
public final class TaskQueue {
    public static final TaskQueue instance = new TaskQueue();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Set<String> names = ConcurrentHashMap.newKeySet();

    private TaskQueue() {
    }

    public boolean contains(String name) {
        return name != null && names.contains(name);
    }

    public void enqueue(final Job job) {
        if (job == null || job.name == null || !names.add(job.name)) {
            return;
        }
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    job.action.run();
                } finally {
                    names.remove(job.name);
                }
            }
        }, Math.max(0, job.delaySeconds), TimeUnit.SECONDS);
    }
}
