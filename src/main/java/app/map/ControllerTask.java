package app.map;

/**
 * Queued before a tap or long press is handled: stops the animation running on the engine, so the
 * map holds still under the finger.
 */
public final class ControllerTask implements Runnable {
    public final int engineId;
    public final LocationClientCore core;

    public ControllerTask(int engineId, LocationClientCore core) {
        this.engineId = engineId;
        this.core = core;
    }

    @Override
    public void run() {
        try {
            if (core.engine != null) {
                core.engine.c();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
