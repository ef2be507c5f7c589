package retry;

import okhttp3.Call;

/**
 * One attempt of a network call run off the caller's thread (TaskRunnable 7): execute does the
 * work and finish reports it; a throw from execute is logged and finish is skipped.
 */
public abstract class RetryTask {
    public final Call call;
    public final Object monitor;

    protected RetryTask(Call call, Object monitor) {
        this.call = call;
        this.monitor = monitor;
    }

    public abstract void execute() throws Exception;

    public abstract void finish();
}
