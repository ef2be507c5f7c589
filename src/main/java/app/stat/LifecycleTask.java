package app.stat;

/**
 * Begins (kind 1) or ends the tracker's trace, on the main thread: kind 2 ends it as a success,
 * kind 0 as a failure.
 */
public final class LifecycleTask implements Runnable {
    public final StatTracker tracker;
    public final int kind;

    public LifecycleTask(StatTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                tracker.delegate.begin();
                break;
            case 2:
                tracker.delegate.end(true);
                break;
            default:
                tracker.delegate.end(false);
                break;
        }
    }
}
