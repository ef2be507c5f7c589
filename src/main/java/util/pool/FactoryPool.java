/*
 * Pool that wraps a SynchronizedPool. acquire takes a pooled object or makes one with the factory.
 * release marks Poolable objects as pooled, resets them and then offers them back to the wrapped
 * pool.
 */
package util.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Pool that creates missing objects with a {@link Factory} and resets released ones with a {@link Resetter}.
 */
public final class FactoryPool implements Pools.Pool {
	
	public final Pools.SynchronizedPool pool;
	public final Factory factory;
	public final Resetter resetter;

	public FactoryPool(Pools.SynchronizedPool pool, Factory factory, Resetter resetter) {
		this.pool = pool;
		this.factory = factory;
		this.resetter = resetter;
	}

	@Override
	public final Object acquire() {
		Object result = this.pool.acquire();
		if(result == null) {
			result = factory.create();
			if(Log.isLoggable("FactoryPools", Log.VERBOSE)) {
				result.getClass().toString();
			}
		}

		// inPool is cleared here and set on release, so it tracks whether the object currently
		// sits in the pool.
		if(result instanceof Poolable) {
			Poolable in = (Poolable) result;
			in.getState().inPool = false;
		}
		return result;
	}

	@Override
	public final boolean release(Object instance) {
		if(instance instanceof Poolable) {
			Poolable in = ((Poolable) instance);
			in.getState().inPool = true;
		}
		// Reset runs before the pool is offered the object, so it happens even when the pool
		// rejects it. The pool's accept result is returned.
		resetter.reset(instance);
		return this.pool.release(instance);
	}
}
