package util.pool;

/**
 * Resets objects before they are returned to a pool.
 */
public abstract interface Resetter {
	/**
	 * Called on every release, before the object is offered back.
	 */
	public abstract void reset(Object object);
}
