package queue;

/**
 * A named piece of work for TaskQueue: action runs delaySeconds after it is queued.
 */
public final class Job {
    public final Runnable action;
    public final String name;
    public final int delaySeconds;

    public Job(Runnable action, String name, int delaySeconds) {
        this.action = action;
        this.name = name;
        this.delaySeconds = delaySeconds;
    }
}
