package dispatch;

import looper.LooperHolder;

/**
 * Told once a looper thread has prepared its looper, with the holder of that looper.
 */
public interface ThreadListener {
    void onReady(LooperHolder holder);
}
