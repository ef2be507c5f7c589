package app.format;

import android.util.Log;

import app.log.LogLevel;

/**
 * Writes log lines to the platform log at their level's priority.
 */
public class LogWriter {
    public void write(LogLevel level, String tag, String text) {
        Log.println(level.priority, tag, text);
    }
}
