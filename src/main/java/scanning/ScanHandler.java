package scanning;

import android.os.Handler;

/** Hands scan events to the handler of whoever listens for them. */
public class ScanHandler {
    public Handler target;

    public ScanHandler(Handler target) {
        this.target = target;
    }

    public void sendEvent(int what, Object payload) {
        if (target != null) {
            target.obtainMessage(what, payload).sendToTarget();
        }
    }
}
