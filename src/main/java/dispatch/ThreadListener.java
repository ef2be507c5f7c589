package dispatch;

import looper.LooperHolder;

/** Told, on the new thread, once a worker thread's looper is ready. */
public interface ThreadListener {
    void onReady(LooperHolder looper);
}
