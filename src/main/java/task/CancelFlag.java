package task;

/** Set to stop a running job at its next check. */
public class CancelFlag {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
