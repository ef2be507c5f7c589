package sync;

import java.util.concurrent.CountDownLatch;

/**
 * The latch a caller waits on until a synchronous request has its result.
 */
public class LatchHolder {
    public final Object latch;

    public LatchHolder() {
        this.latch = new CountDownLatch(1);
    }
}
