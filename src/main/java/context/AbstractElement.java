package context;

/**
 * One element of a coroutine context, found by its key.
 */
public abstract class AbstractElement implements CoroutineContext {
    public final Object key;

    protected AbstractElement(Object key) {
        this.key = key;
    }
}
