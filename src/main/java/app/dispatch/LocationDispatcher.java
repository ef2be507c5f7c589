package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import app.config.CloseButtonListener;
import executor.SerialExecutor;
import looper.LooperHolder;

/**
 * The listeners registered for fixes, each with the looper it wants them on, and the executor
 * that hands a provider's fixes on in order (DispatchTask kind 1).
 */
public final class LocationDispatcher {
    public static final LocationDispatcher instance = new LocationDispatcher();

    public final ConcurrentHashMap<CloseButtonListener, Handler> listeners = new ConcurrentHashMap<>();
    public SerialExecutor executor;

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
}
