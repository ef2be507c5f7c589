package app.support;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs callbacks (upload progress reports) on the main thread.
 */
public final class SupportExecutor {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SupportExecutor() {
    }

    public static void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
