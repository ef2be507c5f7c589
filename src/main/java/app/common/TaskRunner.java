package app.common;

import app.executor.Executors;

/** Runs small jobs off the calling thread (on the shared background pool). */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void run(Runnable task) {
        Executors.background.execute(task);
    }
}
