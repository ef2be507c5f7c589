/*
 * Forwards each log line it receives to its writer, passing on only the level, tag and text.
 */
package app.dispatch;

import app.format.LogWriter;
import app.log.LogLevel;
import app.ui.AppBindingHolder;

public final class Appender {
    public LogWriter writer;

    public final void write(AppBindingHolder bh, int appClassId, LogLevel level, String tag, String text) {
        writer.write(level, tag, text);
    }
}
