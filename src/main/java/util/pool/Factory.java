package util.pool;

/**
 * Creates new objects for a pool.
 */
public abstract interface Factory {
	/**
	 * FactoryPool calls this only when its pool has nothing to hand out.
	 */
	public abstract Object create();
}
