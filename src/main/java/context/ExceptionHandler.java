package context;

import java.lang.reflect.InvocationTargetException;

/**
 * Handles an error no coroutine caught.
 */
public interface ExceptionHandler {
    void handleUncaught(Throwable throwable, CoroutineContext context)
            throws IllegalAccessException, InvocationTargetException;
}
