package app.stat;

/**
 * The traces new traces hang under when they name no parent: the current page's trace
 * (primary, used only while alive), the launch trace (secondary), then the root (fallback).
 */
public final class TraceManager {
    public volatile TraceSession primary;
    public volatile TraceSession secondary;
    public volatile TraceSession fallback;
}
