package app.location;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/** The Wi-Fi service seen by the location stack: listeners registered with the handler they run on. */
public class Wrapper {
    public final CopyOnWriteArrayList<Object[]> listeners = new CopyOnWriteArrayList<>();

    public void register(Object listener, Handler handler) {
        listeners.add(new Object[]{listener, handler});
    }

    public void unregister(Object listener) {
        listeners.removeIf(entry -> entry[0] == listener);
    }
}
