/*
 * Uncaught-exception handler that reads one static field and otherwise discards the exception.
 */
package app.startup;

import com.cynoria.lvapp.WlAppApplication;

public final class IgnoringCrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = WlAppApplication.ZERO;
    }
}
