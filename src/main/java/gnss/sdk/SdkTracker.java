package gnss.sdk;

import android.os.SystemClock;

import com.amap.location.support.bean.location.AmapLocation;

import geo.fence.GnssAlgoManager;
import gnss.LocationListener;
import gnss.algo.AlgoTask;
import looper.LooperHolder;

/**
 * The SDK's software GNSS algorithm as the GPS module drives it: request is sent (command 2, 1)
 * when GPS fixes stop, at most once until the next fix (handled); config is the configuration
 * command (2, 3). active marks an algorithm run that a new GPS fix must stop. The algorithm's
 * fixes go to listener on holder's looper.
 */
public class SdkTracker {
    public boolean active;
    public boolean handled;
    public final GnssAlgoManager algoManager;
    public final LocationListener listener;
    public final LooperHolder holder;
    public final AlgoTask request = new AlgoTask();
    public final AlgoTask config = new AlgoTask();

    public SdkTracker(GnssAlgoManager algoManager, LocationListener listener, LooperHolder holder) {
        this.algoManager = algoManager;
        this.listener = listener;
        this.holder = holder;
    }

    /**
     * A GPS fix arrived: it becomes the algorithm's reference fix. If the algorithm was asked to
     * run since the last fix, that run is now active (to be stopped), and the next loss may ask
     * again.
     */
    public void update(AmapLocation location) {
        request.location = location;
        request.unixTime = System.currentTimeMillis();
        request.tickTime = SystemClock.elapsedRealtime();
        if (handled) {
            active = true;
            handled = false;
        }
    }
}
