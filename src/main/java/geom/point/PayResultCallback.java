package geom.point;

/**
 * A small pool of reusable objects: acquire() hands back a released one (or null when none is
 * left), release() keeps one for reuse until the pool is full. Not thread-safe.
 */
public class PayResultCallback {
    private final Object[] pool;
    private int size;

    public PayResultCallback(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxSize];
    }

    @SuppressWarnings("unchecked")
    public <T> T acquire() {
        if (size == 0) {
            return null;
        }
        int last = size - 1;
        Object instance = pool[last];
        pool[last] = null;
        size--;
        return (T) instance;
    }

    /** False when the object is already pooled or the pool is full. */
    public boolean release(Object instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size < pool.length) {
            pool[size++] = instance;
            return true;
        }
        return false;
    }
}
