/*
 * Keeps one class whose fields change meaning with a type code: type 1 holds a HashMap payload,
 * type 3 a CacheMap plus hit and miss counters that toString reports, type 2 a byte array with two
 * ints, and other types read a configured size into hits. postOnMainThread wraps a callback in a
 * type-8 SwitchTask and runs it on the Android main thread, inline when already there.
 * checkMainThread throws when called from any other thread.
 */
package gnss.cache;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import config.ConfigHolder;
import app.flow.CacheMap;
import app.runtime.SwitchTask;
import lifecycle.CacheCallback;

// Multi-purpose holder; the meaning of the fields depends on type.
public final class LruCache
{
    public final int type;
    public int misses;
    public int hits;
    public Serializable payload;
    /** The callbacks handed over on the main thread by postOnMainThread (type-8 task). */
    public final java.util.ArrayList<CacheCallback> callbacks = new java.util.ArrayList<>();

    /**
     * The boolean is ignored and nothing else is set, so payload stays null and both counters stay
     * 0.
     */
    public LruCache(int type, boolean unused){
        this.type = type;
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException();
        }
    }

    // Runs the task directly on the main thread, otherwise posts it there.
    public void postOnMainThread(CacheCallback cacheCallback) {
        SwitchTask switchTask = new SwitchTask(8, this, cacheCallback, false);
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            switchTask.run();
        } else {
            // A Handler bound to the main looper queues the task, so it runs later, after this
            // call returns.
            new Handler(Looper.getMainLooper()).post(switchTask);
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 3:
                {
                    int hitCount = hits;
                    int total = misses + hitCount;
                    // Integer division truncates, so 7 hits and 2 misses give 700 / 9 = 77; a zero
                    // total yields 0 instead of dividing by zero.
                    int hitRate = total != 0 ? hitCount * 100 / total : 0;
                    // maxSize is printed as the constant 3000, not read from the payload.
                    return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                            Arrays.copyOf(new Object[]{Integer.valueOf(3000), Integer.valueOf(hits), Integer.valueOf(misses),
                            Integer.valueOf(hitRate)}, 4));
                }
            default:
                return super.toString();
        }
    }

    public LruCache(int type){
        this.type = type;
        switch (type) {
            case 1:
                payload = new HashMap<>();
                return;
            case 3:
                payload = new CacheMap(this);
                return;
            default:
                {
                    misses = 0;
                    // Zero and negative sizes pass through unchanged: 3 becomes 5, while 10 stays
                    // 10.
                    int size = ConfigHolder.instance.getInt(0, "gnssfilter_nmsize");
                    // Positive sizes below 5 are raised to 5.
                    hits = size > 0 && size < 5 ? 5 : size;
                    return;
                }
        }
    }

    public LruCache(byte[] payload, int first, int second){
        type = 2;
        // The caller's array reference is stored as is, so later changes to that array show
        // through payload.
        this.payload = payload;
        hits = first;
        this.misses = second;
    }
}
