package locator;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The FPS sensor feature of the network location ("FpsSensorFeatureManager" log tag): the thread
 * and handler its sensor readings arrive on, and whether it runs. The network-location scheduler
 * stops it when it is destroyed.
 */
public class FpsSensorFeatureManager {
    private static FpsSensorFeatureManager instance;

    public HandlerThread handlerThread;
    public Handler handler;
    public boolean running;

    public static synchronized FpsSensorFeatureManager getInstance() {
        if (instance == null) {
            instance = new FpsSensorFeatureManager();
        }
        return instance;
    }

    /** Stops taking sensor readings: nothing queued for the handler runs any more. */
    public void unregister() {
        Handler h = handler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
    }
}
