package app.adapter;

import app.collect.DataCollector;

/**
 * Registered (CollectorRegistry.callback) for the data collector the upload manager runs (kind 10).
 */
public class CollectorCallback {
    public final int kind;
    public final DataCollector collector;

    public CollectorCallback(int kind, DataCollector collector) {
        this.kind = kind;
        this.collector = collector;
    }
}
