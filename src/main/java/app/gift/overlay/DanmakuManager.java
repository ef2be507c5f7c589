package app.gift.overlay;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Danmaku (bullet comment) queue of a live room, one per process. Screens offer TextPair items to
 * queue, point containerRef at their danmaku container, set enabled and post
 * BackgroundTask(13, manager) to handler: that task flies one item across a free lane every
 * 100 ms while enabled stays true. timings holds each lane's last start.
 */
public final class DanmakuManager {
    private static volatile DanmakuManager instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LinkedList<TextPair> queue = new LinkedList<>();
    public final HashMap<Integer, TimingParams> timings = new HashMap<>();
    public WeakReference<ViewGroup> containerRef;
    public boolean enabled;

    public static DanmakuManager getInstance() {
        if (instance == null) {
            synchronized (DanmakuManager.class) {
                if (instance == null) {
                    instance = new DanmakuManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stops the loop and drops pending items and the container, so a closed room is not held.
     */
    public void release() {
        enabled = false;
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        timings.clear();
        if (containerRef != null) {
            ViewGroup container = containerRef.get();
            if (container != null) {
                container.removeAllViews();
            }
            containerRef.clear();
            containerRef = null;
        }
    }
}
