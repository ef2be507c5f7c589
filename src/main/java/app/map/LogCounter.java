/*
 * Counts how often each distinct flags, caller and message combination is logged. After more than
 * 100 repeats it sends one summary record through LogDispatcher and starts counting afresh. The
 * counters sit in a static map, so counts are shared by all instances.
 */
package app.map;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogCounter implements LogSink {
    public static final ConcurrentHashMap<String, TaskState> counters = new ConcurrentHashMap<>();

    @Override
    public final void log(int flags, String caller, String message) {
        try {
            // Nulls become empty text, so flags 2, caller "Net" and message "timeout" give the key
            // "2Nettimeout".
            String key = new StringBuilder().append(flags).append(caller == null ? "" : caller).append(message != null ? message : "").toString();
            TaskState state = counters.get(key);
            if (state == null) {
                TaskState created = new TaskState(flags, caller, message);
                // putIfAbsent makes racing threads share whichever state got in first.
                state = counters.putIfAbsent(key, created);
                if (state == null) {
                    state = created;
                }
            }
            // 同一条记录累计超过 100 次时上报并重新计数
            AtomicInteger attempts = state.attempts;
            int count = attempts.incrementAndGet();
            // Only the thread whose remove succeeds reports. The next call for that key creates a
            // fresh state, so the count restarts at 1.
            if (count > 100 && counters.remove(key, state)) {
                report(state.priority, count, state.url, state.tag);
            }
        } catch (Throwable th) {
        }
    }

    public static void report(int remoteType, int nowCount, String content, String callId) {
        if (remoteType == 0) {
            // The record text ends with the count, so callId "X" at count 101 gives "X counter
            // 101".
            LogRecord logInfo = new LogRecord(1, content, callId + " counter " + nowCount);
            LogDispatcher.getInstance(AppConstants.getContext()).dispatch(logInfo);
            return;
        }
        LogRecord logInfo = new LogRecord(1, content, callId + " counter " + nowCount);
        LogDispatcher.getInstance(AppConstants.getContext()).dispatch(logInfo);
    }
}
