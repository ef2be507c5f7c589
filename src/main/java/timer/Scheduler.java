package timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task after a delay on the main looper (a tunnel's upload timer): start schedules it
 * (replacing a pending run), pause holds it until the next start, stop cancels it.
 */
public class Scheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable task;
    public boolean paused;
    public boolean running;

    public synchronized void start(long delayMs) {
        paused = false;
        running = true;
        if (task != null) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, delayMs);
        }
    }

    public synchronized void pause() {
        paused = true;
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public synchronized void stop() {
        running = false;
        paused = false;
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }
}
