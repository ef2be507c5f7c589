package stats;

/** Start and end time of a measured piece of work, in milliseconds. */
public class BaseMetrics {
    public long startTime;
    public long endTime;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void end() {
        endTime = System.currentTimeMillis();
    }

    public long totalElapsedTime() {
        return startTime == 0 || endTime == 0 ? 0 : endTime - startTime;
    }
}
