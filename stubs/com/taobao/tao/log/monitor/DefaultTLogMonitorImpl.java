// Stand-in for TLog (com.taobao.tao.log.monitor.DefaultTLogMonitorImpl): a plain stand-in for the
// TLog monitor; stage reports go to the Android log only.
package com.taobao.tao.log.monitor;

import android.util.Log;

public class DefaultTLogMonitorImpl {
    public void stageError(TLogStage stage, String module, Throwable error) {
        Log.w("TLog", stage + " " + module, error);
    }

    public void stageError(TLogStage stage, String module, String message) {
        Log.w("TLog", stage + " " + module + ": " + message);
    }

    public void stageInfo(TLogStage stage, String module, String message) {
        Log.i("TLog", stage + " " + module + ": " + message);
    }
}
