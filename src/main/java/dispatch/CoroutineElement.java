package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A queue of tasks run through a dispatcher: nextTask() takes the next one, the dispatcher says
 * whether running them needs a hand-off and does it.
 */
public class CoroutineElement {
    /** Decides where the element's tasks run. */
    public interface Dispatcher {
        boolean isDispatchNeeded(CoroutineElement element);

        void dispatch(CoroutineElement element, Runnable task);
    }

    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final Dispatcher dispatcher;

    public CoroutineElement(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable nextTask() {
        return tasks.poll();
    }
}
