package app.bridge;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Small runner for the upload code: kind 11 runs tasks on the handler it wraps; the other kinds
 * (21, 28) carry a completion target for the request they are attached to.
 */
public final class ActivityClickListener implements Executor {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable task) {
        if (target instanceof Handler) {
            ((Handler) target).post(task);
        } else {
            task.run();
        }
    }
}
