package net.zallario;

/**
 * Holds the timing of the HTTP call it is attached to (through MetricsEventListener).
 */
public final class CallRecorder {
    public final CallTiming timing = new CallTiming();
}
