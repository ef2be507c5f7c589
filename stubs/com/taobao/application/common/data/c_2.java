// Stand-in for Taobao APM (com.taobao.application.common.data.c_2, an obfuscated start-up data
// holder): app/location/signal/TaskRunnable stores the process start times in it; plain stand-in.
package com.taobao.application.common.data;

public class c_2 {
    public void d(long processStartTime) {
    }

    public void e(long startTime) {
    }
}
