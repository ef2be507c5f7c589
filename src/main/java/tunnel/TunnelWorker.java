package tunnel;

import android.os.Handler;
import android.os.Looper;

/** The handler of the upload tunnel's work thread: events reach it as messages. */
public class TunnelWorker extends Handler {

    public TunnelWorker(Looper looper) {
        super(looper);
    }

    public void sendEvent(int type, int arg1, int arg2, Object payload) {
        obtainMessage(type, arg1, arg2, payload).sendToTarget();
    }
}
