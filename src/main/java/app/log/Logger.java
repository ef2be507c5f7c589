package app.log;

import android.util.Log;

/**
 * A tagged logger (made by com.bumptech.glide.SharedUtils.logger(tag)): its lines go to printer, by default the
 * system log.
 */
public final class Logger {
    /** Writes one log event: index is the printer chain position (-1 for the start). */
    public interface Printer {
        void print(int index, LogLevel level, String tag, Object[] args);
    }

    /** Joins the arguments (a Throwable as its stack trace) into one system log line. */
    public static final Printer SYSTEM_LOG = (index, level, tag, args) -> {
        StringBuilder line = new StringBuilder();
        for (Object arg : args) {
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
        }
        Log.println(level.priority, tag, line.toString());
    };

    public final String tag;
    public Printer printer = SYSTEM_LOG;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void error(String message, Throwable throwable) {
        printer.print(-1, LogLevel.ERROR, tag, new Object[]{message, throwable});
    }

    /** A debug line under tag, straight to the system log. */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
