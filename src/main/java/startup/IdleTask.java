package startup;

import android.os.MessageQueue;
import android.os.SystemClock;

/**
 * Notes when the thread it was added to first went idle after start-up (firstIdleTime, uptime ms),
 * once.
 */
public class IdleTask implements MessageQueue.IdleHandler {
    public static volatile long firstIdleTime;

    @Override
    public boolean queueIdle() {
        if (firstIdleTime == 0L) {
            firstIdleTime = SystemClock.uptimeMillis();
        }
        return false;
    }
}
