package context;

/**
 * The context an uncaught coroutine error is reported with.
 */
public interface CoroutineContext {
}
