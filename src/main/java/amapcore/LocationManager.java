package amapcore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;

/**
 * Engine of a location client (MultiTypeHandler(Context)). The client hands it commands through
 * sendCommand; they run in order on the manager's own thread:
 * 1002 add a listener (an a1.f), 1018 take new options, 1003 start locating, 1004 stop,
 * 1011 destroy. While started, fixes of the platform's GPS and network providers are turned into
 * AMapLocation results (error code 0); a one-shot option stops after the first fix. Without a
 * location permission, or with no provider enabled, the listeners get one AMapLocation carrying
 * the error instead. Listeners are told on the main thread.
 */
public class LocationManager {
    public static final int CMD_SET_LISTENER = 1002;
    public static final int CMD_START = 1003;
    public static final int CMD_STOP = 1004;
    public static final int CMD_DESTROY = 1011;
    public static final int CMD_SET_OPTION = 1018;

    /** No location permission was granted. */
    public static final int ERROR_NO_PERMISSION = 12;
    /** No location provider is enabled. */
    public static final int ERROR_NO_PROVIDER = 13;
    /** The fix came from a mock provider and the options do not allow that. */
    public static final int ERROR_MOCK_LOCATION = 15;

    /** Platform update interval of a continuous request. */
    public static final long UPDATE_INTERVAL_MS = 2000L;

    public AMapLocationClientOption option = new AMapLocationClientOption();
    public volatile boolean destroyed;

    public final Context context;
    public final ArrayList<a1.f> listeners = new ArrayList<>();
    public final HandlerThread thread;
    public final Handler handler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean started;

    public final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onPlatformFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.thread = new HandlerThread("amapLocManager");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleCommand(msg.what, msg.obj);
            }
        };
    }

    /** Queues a command for the manager's thread, after delay milliseconds. */
    public void sendCommand(Object obj, int what, long delay) {
        if (destroyed) {
            return;
        }
        Message message = handler.obtainMessage(what, obj);
        handler.sendMessageDelayed(message, delay);
    }

    public void handleCommand(int what, Object obj) {
        switch (what) {
            case CMD_SET_LISTENER:
                if (obj instanceof a1.f && !listeners.contains(obj)) {
                    listeners.add((a1.f) obj);
                }
                break;
            case CMD_SET_OPTION:
                if (obj instanceof AMapLocationClientOption) {
                    option = (AMapLocationClientOption) obj;
                }
                break;
            case CMD_START:
                start();
                break;
            case CMD_STOP:
                stop();
                break;
            case CMD_DESTROY:
                stop();
                listeners.clear();
                destroyed = true;
                thread.quitSafely();
                break;
            default:
                break;
        }
    }

    public boolean hasPermission() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void start() {
        if (started) {
            return;
        }
        if (!hasPermission()) {
            deliverError(ERROR_NO_PERMISSION, "缺少定位权限");
            return;
        }
        android.location.LocationManager system =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ArrayList<String> providers = new ArrayList<>();
        if (system != null) {
            for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER,
                    android.location.LocationManager.NETWORK_PROVIDER}) {
                try {
                    if (system.isProviderEnabled(provider)) {
                        providers.add(provider);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (providers.isEmpty()) {
            deliverError(ERROR_NO_PROVIDER, "定位服务未开启");
            return;
        }
        try {
            for (String provider : providers) {
                system.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, platformListener, thread.getLooper());
            }
            started = true;
        } catch (SecurityException e) {
            deliverError(ERROR_NO_PERMISSION, "缺少定位权限");
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        android.location.LocationManager system =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (system != null) {
            try {
                system.removeUpdates(platformListener);
            } catch (Exception ignored) {
            }
        }
    }

    public void onPlatformFix(Location location) {
        if (!started || location == null) {
            return;
        }
        boolean mock = Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider();
        if (mock && !option.d) {
            deliverError(ERROR_MOCK_LOCATION, "模拟定位");
        } else {
            deliver(toAMapLocation(location, mock));
        }
        if (option.c) {
            stop();
        }
    }

    public static AMapLocation toAMapLocation(Location location, boolean mock) {
        String provider = location.getProvider();
        boolean gps = android.location.LocationManager.GPS_PROVIDER.equals(provider);
        AmapLocation fix = new AmapLocation(provider, 0, gps ? 1 : 6);
        fix.f = location.getLatitude();
        fix.g = location.getLongitude();
        fix.h = location.getAltitude();
        fix.i = location.getSpeed();
        fix.j = location.getBearing();
        fix.k = location.getAccuracy();
        fix.d = location.getTime();
        fix.e = location.getElapsedRealtimeNanos();
        fix.s = mock ? 1 : 0;
        AMapLocation result = new AMapLocation(fix);
        result.H(fix);
        result.l = fix.c;
        result.D = mock;
        result.E(0);
        return result;
    }

    public void deliverError(int errorCode, String message) {
        AmapLocation empty = new AmapLocation("lbs", 0, 0);
        AMapLocation result = new AMapLocation(empty);
        result.C(errorCode, message);
        deliver(result);
    }

    public void deliver(final AMapLocation result) {
        final ArrayList<a1.f> targets = new ArrayList<>(listeners);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (a1.f listener : targets) {
                    listener.a(result);
                }
            }
        });
    }
}
