package app.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the upload action after a delay; scheduling again replaces the pending run.
 */
public final class ActivityClickListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable action;

    public void schedule(long delayMillis) {
        if (action == null) {
            return;
        }
        handler.removeCallbacks(action);
        handler.postDelayed(action, delayMillis);
    }
}
