package app.dispatch;

import app.locationmain.LocationService;
import app.map.AddressConfig;
import app.map.LocateConfig;
import flags.RequestFlags;

/**
 * Hands a configuration of the location client to its service, on the service's thread: kind 17
 * the location configuration (null: none), kind 18 the address configuration (null: network fixes
 * are not resolved to addresses).
 */
public class DispatchTask implements Runnable {
    public final int kind;
    public final LocationService service;
    public final Object config;

    public DispatchTask(int kind, LocationService service, Object config, boolean unused) {
        this.kind = kind;
        this.service = service;
        this.config = config;
    }

    @Override
    public void run() {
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
