package app.bridge;

import app.stat.TraceSession;

/**
 * Creates traces.
 */
public interface RunnerFactory {
    TraceSession create(String name, RunnerOptions options);
}
