package locator;

import android.os.Handler;
import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;

import looper.LooperHolder;

/**
 * The receiver of its sources' fixes, told when no fix arrived for timeoutMs after the last one
 * (or after restartTimeout). Timeouts run on the given looper (the main looper without one).
 */
public abstract class TimedListener {
    public final long timeoutMs;
    public final LooperHolder looper;
    public final Handler handler;
    public volatile boolean stopped;
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!stopped) {
                onLocationTimeout();
            }
        }
    };

    public TimedListener(long timeoutMs, LooperHolder looper) {
        this.timeoutMs = timeoutMs;
        this.looper = looper;
        this.handler = new Handler(looper != null && looper.looper != null ? looper.looper : Looper.getMainLooper());
    }

    public void restartTimeout() {
        handler.removeCallbacks(timeoutTask);
        if (!stopped) {
            handler.postDelayed(timeoutTask, timeoutMs);
        }
    }

    public abstract void onLocationSuccess(AmapLocation location);

    public abstract void onLocationError(AmapLocation location);

    public abstract void onLocationTimeout();
}
