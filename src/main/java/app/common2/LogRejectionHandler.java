package app.common2;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * For the log executor: a log task that finds the queue full is dropped, and the drop is logged.
 */
public final class LogRejectionHandler implements RejectedExecutionHandler {
    public final int kind;

    public LogRejectionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        Log.w(AppLog.TAG, "log task dropped, queue full: " + runnable);
    }
}
