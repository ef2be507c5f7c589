package timing;

/** An item that falls due at deadlineNanos (System.nanoTime() clock). */
public class TimedItem {
    public final long deadlineNanos;

    public TimedItem(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }
}
