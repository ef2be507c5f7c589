package app.map;

/** A timed trace entry: its message and when it started (ms). */
public class TraceEntry {
    public String message;
    public long startMillis;
}
