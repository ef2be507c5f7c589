package support;

import android.os.Handler;
import android.os.Looper;

/** Runs the light-flash sequence on its handler; stop() ends it. */
public class LightController {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean running;

    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }
}
