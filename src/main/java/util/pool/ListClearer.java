/*
 * Resetter that casts its argument to List and clears it. A non-List argument throws
 * ClassCastException.
 */
package util.pool;

import java.util.List;

/**
 * Clears {@link List} instances.
 */
@SuppressWarnings("rawtypes")
public final class ListClearer implements Resetter {
	@Override 
	public final void reset(Object object) {
		List list = (List) object;
		list.clear();
	}
}
