package app.collect;

import app.collection.CollectionConfig;
import looper.LooperHolder;

/**
 * The location data collection whose records the upload manager sends: collects while started.
 */
public class DataCollector {
    public volatile boolean running;
    public final CollectionConfig config;
    /** Where collected records go (the collection manager's wrapper). */
    public final Object sink;
    public final LooperHolder looper;

    public DataCollector(CollectionConfig config, Object sink, LooperHolder looper) {
        this.config = config;
        this.sink = sink;
        this.looper = looper;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
