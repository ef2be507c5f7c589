package app.common2;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Names the threads of the single-thread executors by kind: 0 the AppHelper log thread, 4 the
 * thread that clears released resource references (run at background priority), 5 the log cache
 * writer.
 */
public final class ExecutorThreadFactory implements ThreadFactory {
    public final int kind;

    public ExecutorThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                return new Thread(runnable, "AppHelper-log");
            case 4:
                return new Thread(() -> {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    runnable.run();
                }, "active-resources");
            default:
                return new Thread(runnable, "log-cache");
        }
    }
}
