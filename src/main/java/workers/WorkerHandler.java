package workers;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of a WorkerThread's looper.
 */
public class WorkerHandler extends Handler {
    public WorkerHandler(Looper looper) {
        super(looper);
    }
}
