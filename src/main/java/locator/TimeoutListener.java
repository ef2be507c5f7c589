package locator;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Hands the fixes of one source (its id, such as 100 network, 300 GPS, 500 fences) to the
 * receiving TimedListener: usable fixes as successes, others as errors, each restarting the
 * receiver's timeout.
 */
public class TimeoutListener {
    public final int source;
    public final TimedListener owner;

    public TimeoutListener(int source, TimedListener owner) {
        this.source = source;
        this.owner = owner;
    }

    /** The last provider status the source reported, and the provider it was for. */
    public int lastStatus;
    public String lastStatusProvider;

    public void onStatus(int status, String provider) {
        lastStatus = status;
        lastStatusProvider = provider;
    }

    public void deliverLocation(AmapLocation location) {
        owner.restartTimeout();
        if (AmapLocation.i(location)) {
            owner.onLocationSuccess(location);
        } else {
            owner.onLocationError(location);
        }
    }
}
