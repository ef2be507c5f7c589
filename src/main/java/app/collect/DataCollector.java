package app.collect;

/**
 * The location data collection whose records the upload manager sends: collects while started.
 */
public class DataCollector {
    public volatile boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
