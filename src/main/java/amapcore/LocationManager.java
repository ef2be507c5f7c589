package amapcore;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;

import app.map.FamilyCallback;
import app.map.FusedLocationAdapter;
import app.map.FusedLocationProvider;
import app.map.LocationServiceManager;

/**
 * Engine of a location client (MultiTypeHandler(Context)). The client hands it commands through
 * sendCommand; they run in order on the manager's own thread:
 * 1002 add a listener (an AMapLocationListener), 1018 take new options, 1003 start locating, 1004 stop,
 * 1011 destroy. Starting registers the client with the location service (LocationServiceManager, which
 * starts LocationService's LocationThread and its locators) as one listener asking for GPS and
 * network fixes with addresses; the service's fixes come back through the fused provider's
 * pipeline (FusedLocationAdapter source 0) and reach the listeners on the main thread. A one-shot
 * option stops after the first fix.
 */
public class LocationManager {
    public static final int CMD_SET_LISTENER = 1002;
    public static final int CMD_START = 1003;
    public static final int CMD_STOP = 1004;
    public static final int CMD_DESTROY = 1011;
    public static final int CMD_SET_OPTION = 1018;

    /** Locate mode of the service's listener: GPS and network together. */
    public static final int MODE_GPS_AND_NETWORK = 4;

    public AMapLocationClientOption option = new AMapLocationClientOption();
    public volatile boolean destroyed;

    public final Context context;
    public final ArrayList<AMapLocationListener> listeners = new ArrayList<>();
    public final HandlerThread thread;
    public final Handler handler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean started;
    /** What this client asked the location service for, while started. */
    public FamilyCallback request;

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
                if (obj instanceof AMapLocationListener && !listeners.contains(obj)) {
                    listeners.add((AMapLocationListener) obj);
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

    public void start() {
        if (started) {
            return;
        }
        FusedLocationProvider provider = new FusedLocationProvider();
        provider.context = context;
        provider.option = option;
        provider.handler = handler;
        provider.listeners.add(this::deliver);
        FusedLocationAdapter adapter = new FusedLocationAdapter(0);
        adapter.provider = provider;
        request = new FamilyCallback();
        request.listener = adapter;
        request.locateMode = MODE_GPS_AND_NETWORK;
        request.enabled = true;
        request.allowed = true;
        started = true;
        LocationServiceManager.getInstance(context).addListener(request);
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        LocationServiceManager.getInstance(context).removeListener(request);
    }

    /** Hands a fix of the service to the listeners on the main thread; a one-shot client stops. */
    public void deliver(final AMapLocation result) {
        if (!started) {
            return;
        }
        if (option.c) {
            handler.post(this::stop);
        }
        final ArrayList<AMapLocationListener> targets = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (AMapLocationListener listener : targets) {
                listener.onLocationChanged(result);
            }
        });
    }
}
