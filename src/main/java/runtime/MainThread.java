package runtime;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler trace updates are posted to.
 */
public final class MainThread {
    public static final MainThread instance = new MainThread();

    public final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
