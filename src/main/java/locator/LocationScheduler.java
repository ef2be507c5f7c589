package locator;

import app.common.MultiTypeHandler;
import app.map.MultiHolder;

/**
 * Schedules the network-location requests of the location SDK (the "nlsche" log tag): the
 * request period set by the host (24 h or more means no periodic requests), the timer that fires
 * each period (a MultiHolder holding the task and the handler it is posted on), the alarm tag that
 * wakes the device for it, the request engine and the scheduler's configuration. MultiHolder runs
 * its events (destroy, period change, request, period reset, refresh).
 */
public class LocationScheduler {
    public String alarmTag;
    public MultiHolder timer;
    public LocationEngine engine;
    public int period;
    public SchedulerConfig config;

    /**
     * Makes the engine ready for a new request: a request waiting for an earlier one to finish is
     * given up.
     */
    public static void prepareRequest(LocationScheduler scheduler) {
        scheduler.engine.waiting = false;
    }

    /**
     * Restarts the periodic timer with the current period; a period of 24 h or more leaves it
     * stopped.
     */
    public static void resetPeriod(LocationScheduler scheduler) {
        MultiHolder timer = (MultiHolder) scheduler.timer.payload;
        MultiTypeHandler handler = (MultiTypeHandler) timer.extra;
        Runnable task = (Runnable) timer.payload;
        handler.removeCallbacks(task);
        if (scheduler.period < 86400000) {
            handler.postDelayed(task, scheduler.period);
        }
    }

    /** How many requests the engine has queued. */
    public int getRequestCount() {
        return engine.requests.size();
    }

    /** Restarts the period from now. */
    public void refresh() {
        resetPeriod(this);
    }
}
