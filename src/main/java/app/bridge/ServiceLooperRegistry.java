package app.bridge;

import java.util.concurrent.ConcurrentHashMap;

import looper.LooperHolder;

/** Which looper each registered service runs on. */
public final class ServiceLooperRegistry {
    public static final ServiceLooperRegistry instance = new ServiceLooperRegistry();

    public final ConcurrentHashMap<Object, LooperHolder> loopers = new ConcurrentHashMap<>();

    public void register(Object service, LooperHolder looper) {
        if (service != null) {
            loopers.put(service, looper);
        }
    }
}
