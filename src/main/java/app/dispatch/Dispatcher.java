/*
 * Receives one log call with its level, tag and raw arguments for output.
 */
package app.dispatch;

import app.log.LogLevel;
import app.ui.AppBindingHolder;

public interface Dispatcher {
    void dispatch(AppBindingHolder bh, int appClassId, LogLevel level, String tag, Object[] args);
}
