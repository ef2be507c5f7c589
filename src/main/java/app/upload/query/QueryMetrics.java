package app.upload.query;

/** Timing of the region query made before an upload. */
public class QueryMetrics {
    public long startTime = System.currentTimeMillis();
    public long endTime;

    public void end() {
        endTime = System.currentTimeMillis();
    }

    /** Milliseconds from start to end; 0 while unfinished. */
    public long elapsedTime() {
        return endTime <= 0 ? 0 : endTime - startTime;
    }
}
