package app.flow;

/**
 * A non-null reference field of a heap-dump instance: the object id it points to, whether a value
 * was cached for the field, and where the field comes from.
 */
public class StatsUtil {
    public final long id;
    public final boolean cached;
    public final ApiResponseCallback origin;

    public StatsUtil(long id, boolean cached, ApiResponseCallback origin) {
        this.id = id;
        this.cached = cached;
        this.origin = origin;
    }
}
