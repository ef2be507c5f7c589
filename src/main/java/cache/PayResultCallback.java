package cache;

/**
 * A fixed-size pool of reusable objects (geom.point.PooledPoint keeps its points here).
 * acquire() gives a released object or null when none is left; release() keeps at most the
 * pool's size and ignores the rest.
 */
public class PayResultCallback<T> {
    private final Object[] items;
    private int count;

    public PayResultCallback(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxSize];
    }

    @SuppressWarnings("unchecked")
    public synchronized T acquire() {
        if (count == 0) {
            return null;
        }
        count--;
        T item = (T) items[count];
        items[count] = null;
        return item;
    }

    public synchronized boolean release(T item) {
        for (int i = 0; i < count; i++) {
            if (items[i] == item) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (count < items.length) {
            items[count++] = item;
            return true;
        }
        return false;
    }
}
