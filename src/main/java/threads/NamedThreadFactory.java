package threads;

/** Makes named threads (not started); a priority of 0 keeps the default. */
public class NamedThreadFactory {
    public static final NamedThreadFactory instance = new NamedThreadFactory();

    public Thread newThread(String name, int priority, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        if (priority >= Thread.MIN_PRIORITY && priority <= Thread.MAX_PRIORITY) {
            thread.setPriority(priority);
        }
        return thread;
    }
}
