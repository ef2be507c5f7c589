package coroutines;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

import context.CoroutineContext;
import context.ExceptionHandler;

/**
 * Where a task's uncaught failure goes: every registered handler is told; with none (or when one
 * fails) it is logged.
 */
public final class CoroutineExceptions {
    public static final CopyOnWriteArrayList<ExceptionHandler> handlers = new CopyOnWriteArrayList<>();

    private CoroutineExceptions() {
    }

    public static void handle(Throwable error, CoroutineContext context) {
        if (handlers.isEmpty()) {
            Log.e("CoroutineExceptions", "uncaught in " + context, error);
            return;
        }
        for (ExceptionHandler handler : handlers) {
            try {
                handler.handleUncaught(error, context);
            } catch (Exception e) {
                Log.e("CoroutineExceptions", "handler failed", e);
            }
        }
    }
}
