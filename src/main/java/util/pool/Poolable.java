package util.pool;

/**
 * Objects whose {@link PoolState} is updated by {@link FactoryPool} when they are acquired or released.
 */
public abstract interface Poolable {
	/**
	 * Must not return null, because FactoryPool writes inPool on every acquire and release.
	 */
	public abstract PoolState getState();
}
