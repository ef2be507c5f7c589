package app.common;

import android.os.Handler;
import android.os.Looper;

/** Runs small jobs on the main thread, as screens' callbacks touch their views (at once when already on it). */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void run(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
