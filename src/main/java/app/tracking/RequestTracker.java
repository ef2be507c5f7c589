package app.tracking;

/**
 * Times one upload request: start marks when it began (wall clock ms), elapsedTime how long it has
 * run.
 */
public class RequestTracker {
    public long startTime;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public long elapsedTime() {
        return startTime == 0L ? 0L : System.currentTimeMillis() - startTime;
    }
}
