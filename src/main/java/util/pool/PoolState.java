package util.pool;

/** Whether a Poolable object sits in its FactoryPool (set by the pool on acquire and release). */
public final class PoolState {
    public volatile boolean inPool;
}
