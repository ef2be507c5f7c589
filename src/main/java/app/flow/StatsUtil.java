package app.flow;

/**
 * One outgoing reference found in a heap dump: the id of the object referred to, whether a
 * reference matcher marked it low priority, and what describes where it sits (resolved only when
 * a leak trace is built).
 */
public final class StatsUtil {
    public final long valueObjectId;
    public final boolean isLowPriority;
    public final ApiResponseCallback lazyDetailsResolver;

    public StatsUtil(long valueObjectId, boolean isLowPriority, ApiResponseCallback lazyDetailsResolver) {
        this.valueObjectId = valueObjectId;
        this.isLowPriority = isLowPriority;
        this.lazyDetailsResolver = lazyDetailsResolver;
    }
}
