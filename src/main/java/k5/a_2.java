package k5;

import java.util.concurrent.ConcurrentHashMap;

import looper.LooperHolder;

/** Which looper each registered service runs on. */
public final class a_2 {
    public static final a_2 a = new a_2();

    public final ConcurrentHashMap<Object, LooperHolder> loopers = new ConcurrentHashMap<>();

    public void Z(Object service, LooperHolder looper) {
        if (service != null) {
            loopers.put(service, looper);
        }
    }
}
