package task;

import app.stat.StatTracker;

/**
 * Records a stage of the tracker's trace (run on the main thread).
 */
public final class StageTask implements Runnable {
    public final StatTracker tracker;
    public final String stage;
    public final long timeMillis;

    public StageTask(StatTracker tracker, String stage, long timeMillis) {
        this.tracker = tracker;
        this.stage = stage;
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        tracker.delegate.stage(stage, timeMillis);
    }
}
