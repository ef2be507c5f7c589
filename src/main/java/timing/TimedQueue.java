package timing;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Items in deadline order; those that fall due are handed to sink. */
public final class TimedQueue {
    public final ConcurrentLinkedQueue<TimedItem> queue = new ConcurrentLinkedQueue<>();
    public final Sink sink;

    public TimedQueue(Sink sink) {
        this.sink = sink;
    }

    /** Receives the items whose deadline has passed. */
    public interface Sink {
        void dispatch(TimedItem item);
    }
}
