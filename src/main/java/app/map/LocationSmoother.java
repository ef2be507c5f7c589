package app.map;

import com.amap.api.location.AMapLocation;
import com.autonavi.aps.amapapi.model.AMapLocationServer;

/**
 * Smooths a provider's fixes: each fix is pulled toward the previous smoothed one, the more so the
 * less accurate it is relative to it (weights are inverse accuracies). A fix farther from the
 * previous one than RESET_DISTANCE metres, or more than RESET_TIME ms later, starts over.
 */
public class LocationSmoother {
    public static final float RESET_DISTANCE = 100.0f;
    public static final long RESET_TIME = 10000L;

    private AMapLocation previous;

    public synchronized AMapLocation smooth(AMapLocation location) {
        AMapLocation prev = previous;
        if (prev != null && location.getTime() - prev.getTime() <= RESET_TIME) {
            float[] distance = new float[1];
            android.location.Location.distanceBetween(prev.q, prev.r, location.q, location.r, distance);
            float accuracy = location.getAccuracy();
            float prevAccuracy = prev.getAccuracy();
            if (distance[0] <= RESET_DISTANCE && accuracy > 0.0f && prevAccuracy > 0.0f) {
                double weight = (1.0 / accuracy) / (1.0 / accuracy + 1.0 / prevAccuracy);
                location.q = prev.q + (location.q - prev.q) * weight;
                location.r = prev.r + (location.r - prev.r) * weight;
            }
        }
        previous = location.clone();
        return location;
    }

    public AMapLocationServer smoothServer(AMapLocationServer location) {
        smooth(location);
        return location;
    }
}
