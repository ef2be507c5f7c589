package runtime;

import app.stat.TraceManager;

/**
 * The process-wide trace manager.
 */
public final class TraceRuntime {
    public static final TraceManager manager = new TraceManager();

    private TraceRuntime() {
    }
}
