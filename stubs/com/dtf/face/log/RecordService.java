// Stand-in for the face verification SDK (com.dtf.face.log.RecordService): a plain stand-in for the
// SDK's event log; records are accepted and dropped.
package com.dtf.face.log;

import android.util.Log;

public final class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    private RecordService() {
    }

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable error) {
        return Log.getStackTraceString(error);
    }

    /** keyValues: alternating keys and values. */
    public void recordEvent(int level, String event, String... keyValues) {
    }

    /** The same, for Kotlin callers that pass the key/value array itself. */
    public void recordEvent(int level, String event, Object[] keyValues) {
    }

    public void recordException(Throwable error) {
    }

    public void flush(boolean sync) {
    }
}
