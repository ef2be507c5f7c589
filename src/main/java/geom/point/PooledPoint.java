/*
 * A mutable 2D point of doubles that is reused through a static pool built with 32. obtain takes
 * an instance from the pool or allocates one. recycle hands it back, after which the caller must
 * stop using it.
 */
package geom.point;

import cache.PayResultCallback;

/**
 * Point whose instances are reused through a shared pool.
 */
public final class PooledPoint {

	public static final PayResultCallback<PooledPoint> POOL = new PayResultCallback<>(32);

	public static PooledPoint obtain() {
		PooledPoint p = POOL.acquire();
		if(p == null) {
			p = new PooledPoint();
		} else {
			// Reused points are zeroed so callers never see old coordinates. New points start at
			// zero by default.
			p.x = 0D;
			p.y = 0D;
		}
		return p;
	}

	public PooledPoint() {
	}

	/**
	 * Release
	 */
	public final void recycle() {
		POOL.release(this);
	}

	public double x;
	public double y;

	public PooledPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public final boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(!(o instanceof PooledPoint)) {
			return false;
		} else {
			PooledPoint p = (PooledPoint) o;
			// Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, matching
			// hashCode.
			return Double.doubleToLongBits(this.x) != Double.doubleToLongBits(p.x) ? false : Double.doubleToLongBits(this.y) == Double.doubleToLongBits(p.y);
		}
	}

	@Override
	public final int hashCode() {
		long bx = Double.doubleToLongBits(this.x);
		long by = Double.doubleToLongBits(this.y);
		// Each 64-bit pattern is folded to 32 bits by XOR of its halves, then the two are combined
		// with 31.
		return 31 * (int)(bx ^ (bx >>> 32)) + (int)(by ^ (by >>> 32));
	}
}
