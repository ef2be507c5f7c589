/*
 * Runs execute under threadName, then restores the thread's previous name and calls onFinished.
 */
package cache;

public abstract class NamedTask implements Runnable {
    public final String threadName;

    public NamedTask(String threadName) {
        this.threadName = threadName;
    }

    public abstract void execute() throws InterruptedException;

    public abstract void onFinished();

    @Override
    public final void run() {
        String originalName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);

        // The finally block runs even when execute throws, so the name is restored and onFinished
        // runs on every exit.
        try {
            execute();
        } catch (InterruptedException e) {
            // Silently catch interrupted exceptions
        } finally {
            Thread.currentThread().setName(originalName);
            onFinished();
        }
    }
}
