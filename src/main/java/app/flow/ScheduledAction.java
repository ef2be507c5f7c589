package app.flow;

/**
 * An action to run at a time (ms); frame is set for actions scheduled from a frame.
 */
public final class ScheduledAction {
    public final long time;
    public final boolean frame;
    public final Object action;

    public ScheduledAction(long time, boolean frame, Object action) {
        this.time = time;
        this.frame = frame;
        this.action = action;
    }
}
