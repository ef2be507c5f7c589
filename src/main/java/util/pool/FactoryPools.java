package util.pool;

import androidx.core.util.Pools;

import app.faceverify.FaceVerifyBridge;

/**
 * Public class for creating and using {@link androidx.core.util.Pools.Pool} instances with {@link Factory} and
 * {@link Resetter} implementations.
 */
public abstract class FactoryPools {
	public static final FaceVerifyBridge RESETTER = new FaceVerifyBridge(29);

	/**
	 * size caps how many released objects are kept. Every pool created here shares the same
	 * RESETTER.
	 */
	public static FactoryPool create(int size, Factory factory) {
		Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
		return new FactoryPool(pool, factory, RESETTER);
	}
}
