/*
 * Wraps a Looper. quitLooper sets the volatile quitting flag before quitting the looper and does
 * nothing when the looper is null.
 */
package looper;

import android.os.Looper;

public final class LooperHolder {
    public final Looper looper;
    public volatile boolean quitting;

    public LooperHolder(Looper looper) {
        this.looper = looper;
    }

    public final void quitLooper() {
        if (this.looper != null) {
            this.quitting = true;
            this.looper.quit();
        }
    }
}
