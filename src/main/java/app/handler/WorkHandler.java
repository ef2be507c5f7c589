package app.handler;

import android.os.Handler;
import android.os.Looper;

/** A handler on a worker thread's looper. */
public class WorkHandler extends Handler {
    public WorkHandler(Looper looper) {
        super(looper);
    }
}
