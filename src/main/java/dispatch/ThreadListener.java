package dispatch;

import looper.LooperHolder;

/** Told on a looper thread once its looper is ready (LooperThread.onLooperPrepared). */
public interface ThreadListener {
    void onReady(LooperHolder holder);
}
