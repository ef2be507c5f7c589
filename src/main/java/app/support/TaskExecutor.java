package app.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background executor: file uploads and DiskCache's deferred writes run on it,
 * so the caller returns before the work is done.
 */
public final class TaskExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }
}
