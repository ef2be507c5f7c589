package app.runtime;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import context.AbstractElement;
import context.CoroutineContext;
import context.ExceptionHandler;

import coroutines.ExceptionHandlerKey;

import org.jetbrains.annotations.Nullable;

/**
 * Handle uncaught exceptions on Android.
 */
public final class PreHandlerUncaughtHandler extends AbstractElement implements ExceptionHandler {
    // Holds 'this' until the pre-handler getter has been looked up, then the getter or null.
    @Nullable
    private volatile Object _preHandler;
    public PreHandlerUncaughtHandler() {
        super(ExceptionHandlerKey.INSTANCE);
        this._preHandler = this;
    }

    @Override
    public void handleUncaught(Throwable throwable, CoroutineContext context)
            throws IllegalAccessException, InvocationTargetException {
        // Only API levels 26 and 27 are handled; on any other level this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Object pre = this._preHandler;
            Method getCurrentMethod;
            Method getter;

            // The first call looks the getter up and caches the outcome; concurrent first calls
            // may each do the lookup.
            if (pre == this) {
                try {
                    getCurrentMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    getter = getCurrentMethod;
                    // A getter that is not public static is cached as null, so later calls skip
                    // reflection.
                    if (!Modifier.isPublic(getCurrentMethod.getModifiers()) || !Modifier.isStatic(getCurrentMethod.getModifiers()))
                        getter = null;

                } catch (Throwable ignore) {
                    // A lookup failure is also cached as null; errors from invoke or from the
                    // handler still reach the caller.
                    getter = null;
                }

                _preHandler = getter;

            } else {
                getter = (Method) pre;
            }
            Object invoke = null;

            if (getter != null) {
                invoke = getter.invoke(null);
            }

            Thread.UncaughtExceptionHandler delegatedPreHandleValue = invoke instanceof Thread.UncaughtExceptionHandler
                    ? (Thread.UncaughtExceptionHandler) invoke : null;

            // Only a non-null handler result is called, on the current thread.
            if (delegatedPreHandleValue != null) {
                Thread currentThread = Thread.currentThread();
                delegatedPreHandleValue.uncaughtException(currentThread, throwable);
            }
        }
    }


}
