package guard;

import app.common.MultiTypeHandler;
import app.login.ui.TaskRunnable;

/**
 * The location guarder: while enabled, checkTask (TaskRunnable 9) grades every 5 s why GNSS does
 * or does not fix (permissions, device state, satellites, scene, blocking) into state and reports
 * it. lastType and lastUpdateTime
 * describe the last fix; a failed retry (lastRetryTime) counts for 60 s.
 */
public class ConfigManager {
    /** Tells whether location is blocked by the host right now. */
    public interface Guard {
        boolean isBlocked();
    }

    public volatile boolean enabled;
    public long lastUpdateTime;
    public int lastType;
    public long lastRetryTime;
    public Guard guard;
    public volatile LocationSnapshot state;
    public Object tracker;
    public MultiTypeHandler handler;
    public final TaskRunnable checkTask = new TaskRunnable(9, this);

    public ConfigManager(MultiTypeHandler handler, Guard guard) {
        this.handler = handler;
        this.guard = guard;
    }
}
