package scheduler;

/**
 * A named job for the TaskScheduler: run once after a delay, or every period seconds after an
 * initial delay (all in seconds).
 */
public final class ScheduledTask {
    public final String name;
    public final Runnable runnable;
    public final int delaySeconds;
    public final int periodSeconds;

    /** Runs once, delaySeconds from now. */
    public ScheduledTask(Runnable runnable, String name, int delaySeconds) {
        this(name, delaySeconds, 0, runnable);
    }

    /** Runs every periodSeconds, the first time delaySeconds from now; a period of 0 runs once. */
    public ScheduledTask(String name, int delaySeconds, int periodSeconds, Runnable runnable) {
        this.name = name;
        this.delaySeconds = delaySeconds;
        this.periodSeconds = periodSeconds;
        this.runnable = runnable;
    }
}
