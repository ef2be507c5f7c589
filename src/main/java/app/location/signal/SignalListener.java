package app.location.signal;

import com.amap.location.support.bean.location.AmapLocation;

import app.locationmain.LocationService;
import app.map.LocationServiceManager;
import app.request.LocationRequest;

/**
 * A link of the location result chain: the original locator's fixes and failures go through the
 * request's link (kind 5: dropped while the request is disabled, its last location type kept) to
 * the service's link (kind 0, made with the service: handed to the service's current listener),
 * and from there to the client's (kind 4: delivered by LocationServiceManager to its listeners, failures
 * with error code 6).
 */
public class SignalListener {
    public final int kind;
    public final Object owner;

    public SignalListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public SignalListener(LocationService service) {
        this(0, service);
    }

    public void onLocation(AmapLocation location) {
        switch (kind) {
            case 4:
                ((LocationServiceManager) owner).dispatchLocation(location, 0L, "", "");
                return;
            case 5: {
                LocationRequest request = (LocationRequest) owner;
                if (!request.enabled) {
                    return;
                }
                if (location != null) {
                    request.lastType = location.c;
                }
                SignalListener next = request.signalHolder;
                if (next != null) {
                    next.onLocation(location);
                }
                return;
            }
            default: {
                SignalListener next = ((LocationService) owner).listener;
                if (next != null) {
                    next.onLocation(location);
                }
            }
        }
    }

    public void onFailure(AmapLocation location) {
        switch (kind) {
            case 4:
                ((LocationServiceManager) owner).dispatchLocation(location, 6L, "", "location failed #" + (location == null ? 0 : location.c));
                return;
            case 5: {
                LocationRequest request = (LocationRequest) owner;
                if (!request.enabled) {
                    return;
                }
                SignalListener next = request.signalHolder;
                if (next != null) {
                    next.onFailure(location);
                }
                return;
            }
            default: {
                SignalListener next = ((LocationService) owner).listener;
                if (next != null) {
                    next.onFailure(location);
                }
            }
        }
    }
}
