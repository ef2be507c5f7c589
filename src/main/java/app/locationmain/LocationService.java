/*
 * Process-wide holder for the location subsystem's shared state. It is a lazily created singleton
 * whose handler, request, status hub and other fields are filled in by LocationThread on that
 * thread's looper. The initialized flag turns true at the end of that start-up. Until then,
 * checkInitialized logs an error and returns false, so callers can refuse to act early.
 * describeLocation turns a location into a log string and adds converted coordinates when the
 * location carries them.
 */
package app.locationmain;

import android.os.Handler;

import app.bridge.CallbackHub;
import app.map.AddressConfig;
import app.map.LocateConfig;
import util.LocationUtil;
import app.request.LocationRequest;
import app.location.signal.SignalListener;
import app.util2.CommonUtils;

import com.amap.location.support.bean.location.AmapLocation;

public final class LocationService {

    public CallbackHub locationHub;
    public LocationThread thread;
    public SignalListener listener;
    public Handler handler;
    public final SignalListener signalHolder = new SignalListener(this);
    /**
     * Written by the start-up thread and read by caller threads, which is why it is volatile.
     */
    public volatile boolean initialized;
    public LocationRequest request;
    public static volatile LocationService instance;
    public CallbackHub statusHub;
    /** The client's location and address configurations (null: none). */
    public LocateConfig locateConfig;
    public AddressConfig addressConfig;
    public static final Object lock = new Object();

    public LocationService() {
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check, made under the lock, stops two racing callers from each building an instance. The
     * volatile instance field makes the finished object visible to other threads.
     */
    public static LocationService getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LocationService();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the flag as it is, and logs an error on each call made before start-up has
     * completed.
     */
    public final boolean checkInitialized() {
        if (!this.initialized) {
            CommonUtils.logError("alocmain", "invoke error as not init");
        }

        return this.initialized;
    }

    /**
     * Starts from the LocationUtil description and appends " drive:false". When the hasgcj entry
     * parses as true, it also appends gcjlat and gcjlng. A null location yields an empty string.
     */
    public static String describeLocation(LocationService service, AmapLocation location) {
        String exStr = "";
        if (location != null) {
            StringBuilder sb = new StringBuilder(LocationUtil.describe(location));
            sb.append(" drive:").append(false);
            boolean has = false;
            // Locking on the location keeps the hasgcj check and the read together. Any exception
            // while reading is swallowed and leaves has false. Boolean.parseBoolean accepts only
            // "true", ignoring case, so a value of "1" also leaves it false.
            synchronized (location) {
                if (location.f("hasgcj")) {
                    try {
                        Object hasGcjValue = location.z.get("hasgcj");
                        if (hasGcjValue != null) {
                            has = Boolean.parseBoolean(hasGcjValue.toString());
                        }
                    } catch (Exception ignore) {
                    }
                }
            }

            if (has) {
                sb.append(" gcjlat:").append(location.b("gcjlat", 0.0));
                sb.append(" gcjlng:").append(location.b("gcjlng", 0.0));
            }

            exStr = sb.toString();
        }

        return exStr;
    }
}
