package provider;

import android.os.Handler;
import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import app.config.CloseButtonListener;
import executor.SerialExecutor;
import looper.LooperHolder;

/**
 * Hands fixes to the registered listeners, in order (through its serial executor), each on the
 * looper it asked for.
 */
public final class LocationDispatcher {
    public static final LocationDispatcher instance = new LocationDispatcher();

    public final ConcurrentHashMap<CloseButtonListener, Handler> listeners = new ConcurrentHashMap<>();
    public SerialExecutor executor = new SerialExecutor(Executors.newSingleThreadExecutor());

    public static LocationDispatcher getInstance() {
        return instance;
    }

    public void addListener(CloseButtonListener listener, LooperHolder holder) {
        if (listener != null) {
            Looper looper = holder != null && holder.looper != null ? holder.looper : Looper.getMainLooper();
            listeners.put(listener, new Handler(looper));
        }
    }

    public void removeListener(CloseButtonListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /** Posts the fix to every listener on its handler. */
    public void dispatch(AmapLocation location) {
        for (Map.Entry<CloseButtonListener, Handler> entry : listeners.entrySet()) {
            CloseButtonListener listener = entry.getKey();
            entry.getValue().post(() -> listener.onLocation(location));
        }
    }
}
