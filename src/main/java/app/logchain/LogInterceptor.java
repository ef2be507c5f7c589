package app.logchain;

import app.log.LogLevel;
import app.ui.AppBindingHolder;

/** One link of a log chain; calls chain.proceed(index, ...) to pass the line on. */
public interface LogInterceptor {
    void dispatch(AppBindingHolder chain, int index, LogLevel level, String message, Object[] args);
}
