package app.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread pool upload tasks run on, so the upload-token callback returns before an upload ends.
 */
public final class TaskExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }
}
