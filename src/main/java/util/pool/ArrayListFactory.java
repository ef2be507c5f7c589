/*
 * Factory whose create returns a new empty raw ArrayList each time it is called.
 */
package util.pool;

import java.util.ArrayList;

/**
 * Creates {@link ArrayList} instances.
 */
@SuppressWarnings("rawtypes")
public final class ArrayListFactory implements Factory {
	@Override 
	public final Object create() {
		return new ArrayList();
	}
}
