package app.dispatch;

import android.os.Handler;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.Map;

import app.config.CloseButtonListener;
import app.locationmain.LocationService;
import app.map.AddressConfig;
import app.map.LocateConfig;
import flags.RequestFlags;

/**
 * Hands a configuration of the location client to its service, on the service's thread: kind 17
 * the location configuration (null: none), kind 18 the address configuration (null: network fixes
 * are not resolved to addresses); kind 1 hands a fix to the listeners of a dispatcher, each on its
 * own looper.
 */
public class DispatchTask implements Runnable {
    public final int kind;
    public final LocationService service;
    public final Object config;
    public final LocationDispatcher dispatcher;

    public DispatchTask(int kind, LocationService service, Object config, boolean unused) {
        this.kind = kind;
        this.service = service;
        this.config = config;
        this.dispatcher = null;
    }

    public DispatchTask(int kind, LocationDispatcher dispatcher, Object fix, boolean unused) {
        this.kind = kind;
        this.service = null;
        this.config = fix;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AmapLocation fix = (AmapLocation) config;
            for (Map.Entry<CloseButtonListener, Handler> entry : dispatcher.listeners.entrySet()) {
                CloseButtonListener listener = entry.getKey();
                entry.getValue().post(() -> listener.onLocation(fix));
            }
            return;
        }
        if (kind == 17) {
            service.locateConfig = (LocateConfig) config;
            return;
        }
        service.addressConfig = (AddressConfig) config;
        if (service.request != null && service.request.locator != null) {
            Object flags = service.request.locator.requester.pickerHelper.slot7;
            if (flags instanceof RequestFlags) {
                ((RequestFlags) flags).reverseGeo = config != null;
            }
        }
    }
}
