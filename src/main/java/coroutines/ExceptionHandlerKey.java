package coroutines;

/**
 * The key under which a coroutine context holds its ExceptionHandler.
 */
public final class ExceptionHandlerKey {
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
