package app.stream;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Items waiting for a consumer, handed over only as far as it has asked (requested). drain()
 * delivers what it may; only one thread drains at a time.
 */
public class EmitterState {
    public final AtomicLong requested = new AtomicLong();
    public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger wip = new AtomicInteger();
    private final Consumer<Object> consumer;

    public EmitterState(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    public void offer(Object item) {
        queue.offer(item);
        drain();
    }

    public void drain() {
        if (wip.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        while (true) {
            while (requested.get() > 0 && !queue.isEmpty()) {
                Object item = queue.poll();
                if (requested.get() != Long.MAX_VALUE) {
                    requested.decrementAndGet();
                }
                consumer.accept(item);
            }
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
