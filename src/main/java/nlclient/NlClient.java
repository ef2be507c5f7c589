package nlclient;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.material.datepicker.d;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.util2.CommonUtils;
import listener.LocationListenerBase;
import location.ExtLocation;
import looper.LooperHolder;

/**
 * The network location client: each request is answered on its looper with a network fix (the
 * platform's network provider), again every interval ms while it stays registered (interval 0: one
 * answer). A request that allows cached answers gets the last fix when it is younger than its
 * interval, unless an update is forced. A request that gets no fix within its timeout is answered
 * with null. options are the client's request options.
 */
public class NlClient {
    public final d options;
    public final Map<LocationListenerBase, MultiTypeHandler> requests = new ConcurrentHashMap<>();
    public volatile ExtLocation lastLocation;
    public volatile boolean initialized;

    public NlClient(d options) {
        this.options = options;
    }

    public void init() {
        initialized = true;
        CommonUtils.logInfo("nlclient", "nl client ready");
    }

    public boolean requestUpdates(final LocationListenerBase listener, boolean forceUpdate, LooperHolder holder) {
        if (!initialized || listener == null || holder == null) {
            return false;
        }
        MultiTypeHandler handler = ContextUtils.cache.createDispatcher(holder, null);
        requests.put(listener, handler);
        ExtLocation last = lastLocation;
        if (!forceUpdate && (listener.fromCache || listener.withCache) && last != null
                && System.currentTimeMillis() - last.d <= Math.max(listener.interval, 1000)) {
            deliver(listener, handler, last);
        } else {
            handler.post2(locateTask(listener, handler));
        }
        return true;
    }

    public boolean removeUpdates(LocationListenerBase listener) {
        MultiTypeHandler handler = requests.remove(listener);
        if (handler != null) {
            handler.removeAllCallbacks();
            return true;
        }
        return false;
    }

    private Runnable locateTask(final LocationListenerBase listener, final MultiTypeHandler handler) {
        return new Runnable() {
            @Override
            public void run() {
                if (requests.get(listener) != handler) {
                    return;
                }
                ExtLocation fix = locate(listener.timeout);
                if (fix != null) {
                    lastLocation = fix;
                }
                deliver(listener, handler, fix);
            }
        };
    }

    private void deliver(LocationListenerBase listener, MultiTypeHandler handler, ExtLocation fix) {
        listener.onLocation(fix);
        if (listener.interval > 0 && !listener.oneShot && requests.get(listener) == handler) {
            handler.postDelayed2(locateTask(listener, handler), listener.interval);
        } else if (listener.interval <= 0 || listener.oneShot) {
            requests.remove(listener);
        }
    }

    /** A network fix: the provider's last one when recent, else a fresh one within timeout ms. */
    private ExtLocation locate(int timeout) {
        Context context = ContextUtils.context;
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return null;
        }
        try {
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null || System.currentTimeMillis() - location.getTime() > Math.max(timeout, 10000)) {
                final Location[] fresh = new Location[1];
                final Object lock = new Object();
                android.location.LocationListener callback = new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location update) {
                        synchronized (lock) {
                            fresh[0] = update;
                            lock.notifyAll();
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, callback, Looper.getMainLooper());
                long deadline = SystemClock.elapsedRealtime() + (timeout > 0 ? timeout : 10000);
                synchronized (lock) {
                    while (fresh[0] == null && SystemClock.elapsedRealtime() < deadline) {
                        lock.wait(Math.max(1L, deadline - SystemClock.elapsedRealtime()));
                    }
                }
                manager.removeUpdates(callback);
                location = fresh[0];
            }
            if (location == null) {
                return null;
            }
            ExtLocation fix = new ExtLocation();
            fix.a = "network";
            fix.d = location.getTime();
            fix.e = location.getElapsedRealtimeNanos();
            fix.setLatitude(location.getLatitude());
            fix.setLongitude(location.getLongitude());
            fix.h = location.getAltitude();
            fix.i = location.getSpeed();
            fix.j = location.getBearing();
            fix.k = location.getAccuracy();
            return fix;
        } catch (SecurityException | InterruptedException e) {
            CommonUtils.logThrowable("nlclient", e);
            return null;
        }
    }
}
