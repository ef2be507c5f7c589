package app.logchain;

import app.log.LogLevel;
import app.ui.AppBindingHolder;

/** The end of a log chain, where lines are written. */
public interface LogSink {
    void dispatch(AppBindingHolder chain, int index, LogLevel level, String message, Object[] args);
}
