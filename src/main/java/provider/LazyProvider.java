/*
 * Creates a delegate on first use with double-checked locking: the volatile field skips the lock
 * once set, and a null or thrown result means creation is tried again next call.
 */
package provider;

public abstract class LazyProvider {
    public volatile Object cachedDelegate;
    public final Object lock = new Object();

    public abstract Object createDelegate();

    public final Object getDelegate() {
        if (cachedDelegate != null) {
            return cachedDelegate;
        }
        Object result;
        synchronized (lock) {
            if (cachedDelegate == null) {
                cachedDelegate = createDelegate();
            }
            result = cachedDelegate;
        }
        return result;
    }
}
