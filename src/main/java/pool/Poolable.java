package pool;

/**
 * A key of a grouped pool; offer hands the key back to the pool it came from once the pool is
 * done with it.
 */
public interface Poolable {
    void offer();
}
