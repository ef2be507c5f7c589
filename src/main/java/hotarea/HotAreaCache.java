package hotarea;

import looper.LooperHolder;

/** The on-disk cache of hot areas under path, holding at most size entries, run on looper. */
public final class HotAreaCache {
    public final String path;
    public final int size;
    public final LooperHolder looper;

    public HotAreaCache(String path, int size, LooperHolder looper) {
        this.path = path;
        this.size = size;
        this.looper = looper;
    }
}
