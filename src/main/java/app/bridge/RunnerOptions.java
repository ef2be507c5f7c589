package app.bridge;

import app.stat.TraceSession;

/**
 * How a new trace is created: its parent (TraceSession.DEFAULT: the trace manager's current
 * trace), its priority among its parent's children, the most stages and events it keeps, and
 * whether it is uploaded when it ends (limited).
 */
public final class RunnerOptions {
    public TraceSession runner = TraceSession.DEFAULT;
    public int priority;
    public int capacity;
    public boolean limited;
}
