package dispatch;

import java.util.concurrent.ConcurrentHashMap;

import looper.LooperHolder;

/**
 * A source of events with any number of listeners, each told on its own looper. The source is
 * registered with its producer while it has listeners (registered); updateRegistration keeps that
 * in step after each change.
 */
public abstract class ListenerTask {
    public final ConcurrentHashMap<Object, ListenerRequest> requests = new ConcurrentHashMap<>();
    public volatile boolean registered;

    public abstract ListenerRequest createRequest(Object callback, LooperHolder looper);

    public abstract void updateRegistration();

    public synchronized boolean addListener(Object callback, LooperHolder looper) {
        if (callback == null || requests.containsKey(callback)) {
            return false;
        }
        requests.put(callback, createRequest(callback, looper));
        updateRegistration();
        return true;
    }

    public synchronized boolean removeListener(Object callback) {
        boolean removed = callback != null && requests.remove(callback) != null;
        if (removed) {
            updateRegistration();
        }
        return removed;
    }

    public int getListenerCount() {
        return requests.size();
    }

    public void dispatchEvent(int what, int arg1, int arg2, Object obj) {
        for (ListenerRequest request : requests.values()) {
            request.post(what, arg1, arg2, obj);
        }
    }
}
