package app.dispatch;

import app.locationmain.LocationService;
import app.map.AddressConfig;
import app.map.LocateConfig;
import flags.RequestFlags;
import provider.LocationDispatcher;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Kind 1 hands a fix (config) to the listeners of a LocationDispatcher (target), on the
 * dispatcher's executor. Kinds 17 and 18 hand a configuration of the location client to its
 * service (target), on the service's thread: 17 the location configuration (null: none), 18 the
 * address configuration (null: network fixes are not resolved to addresses).
 */
public class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object config;

    public DispatchTask(int kind, Object target, Object config, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.config = config;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((LocationDispatcher) target).dispatch((AmapLocation) config);
            return;
        }
        LocationService service = (LocationService) target;
        if (kind == 17) {
            service.locateConfig = (LocateConfig) config;
            return;
        }
        service.addressConfig = (AddressConfig) config;
        if (service.request != null && service.request.locator != null) {
            Object flags = service.request.locator.requester.pickerHelper.h;
            if (flags instanceof RequestFlags) {
                ((RequestFlags) flags).reverseGeo = config != null;
            }
        }
    }
}
